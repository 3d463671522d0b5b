/*
 * Mutable timestamped reading with six value slots, recycled through the SensorInterpolator mode 0
 * pool.
 */
package sensor;

public final class SensorSample {
    public long timestamp;

    public final float[] values = new float[6];
}
