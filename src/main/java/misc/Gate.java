package misc;

/**
 * The GNSS no-move gate: counts fixes that repeat unchanged while the device reports speed, and
 * rejects them once count reaches threshold. lastLocation is the reference fix the next one is
 * compared with; a threshold of 0 or below turns the gate off.
 */
public final class Gate {
    public final int threshold;
    public int count;
    public Object lastLocation;

    public Gate(int threshold) {
        this.threshold = threshold;
    }
}
