package motion;

/**
 * The motion samples kept since the last network-location request, as text; the request reads
 * and clears them under the instance's lock.
 */
public final class MotionRecorder {
    public static final MotionRecorder instance = new MotionRecorder();

    private final StringBuilder samples = new StringBuilder();

    public void clear() {
        samples.setLength(0);
    }

    @Override
    public String toString() {
        return samples.toString();
    }
}
