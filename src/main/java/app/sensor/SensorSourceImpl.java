package app.sensor;

import coroutine.CoroutineUtils;

/** The sensor source (sensorapi.SensorSource) as the sensor feature manager calls it. */
public interface SensorSourceImpl {
    void unregisterListener(CoroutineUtils sink, int type);

    /** Called as the feature stops listening: takes the sink off that sensor type. */
    default void registerListener(CoroutineUtils sink, int type) {
        unregisterListener(sink, type);
    }
}
