package app.hardware;

import app.ime.TaggedHolder;

import coroutine.CoroutineUtils;

/** The sensor source (sensorapi.SensorSource) as the rotation-vector sampling calls it. */
public interface SensorController {
    boolean registerListener(CoroutineUtils sink, int type, int samplingRate, TaggedHolder handlerEntry);

    void unregisterAll(CoroutineUtils sink);

    /** Takes the sink off every sensor type it listens to. */
    default void unregisterListener(CoroutineUtils sink) {
        unregisterAll(sink);
    }
}
