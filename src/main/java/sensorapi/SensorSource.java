package sensorapi;

import app.ime.TaggedHolder;

import coroutine.CoroutineUtils;

import sensormodel.SensorInfo;

/** The engine's view of the device sensors; each sink gets its events on the holder's handler. */
public interface SensorSource extends app.service.SensorSource, app.sensor.SensorSource,
        app.sensor.SensorSourceImpl, app.hardware.SensorController {
    boolean registerListener(CoroutineUtils sink, int type, int samplingRate, TaggedHolder handlerEntry);

    SensorInfo getSensorInfo(int type);

    /** Stops the sink's events from the one sensor type. */
    void unregisterListener(CoroutineUtils sink, int type);

    /** Stops all of the sink's events. */
    void unregisterAll(CoroutineUtils sink);

    /** The azimuth in degrees from gravity and geomagnetic readings. */
    float getOrientationDegrees(float[] gravity, float[] geomagnetic);
}
