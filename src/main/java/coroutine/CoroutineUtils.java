package coroutine;

/**
 * The engine's sensor-data sink: one call per sensor event, with the event time in nanoseconds,
 * the values and the sensor type.
 */
public interface CoroutineUtils {
    void onSensorData(long timestampNanos, float[] values, int sensorType);
}
