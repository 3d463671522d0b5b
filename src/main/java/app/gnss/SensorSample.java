/*
 * Holds one rotation sample: a scaled timestamp and cloned quaternion values.
 */
package app.gnss;

public final class SensorSample {
   public long timestamp;
   public float[] values;
}
