package app.sensing;

/**
 * The engine's sensor-data sink (coroutine.CoroutineUtils) under the name its sensor listeners
 * extend: the sensor source's onSensorData reaches their onSensorChanged.
 */
public abstract class CoroutineUtils implements coroutine.CoroutineUtils {
    public abstract void onSensorChanged(long timestamp, float[] data, int type);

    @Override
    public void onSensorData(long timestampNanos, float[] values, int sensorType) {
        onSensorChanged(timestampNanos, values, sensorType);
    }
}
