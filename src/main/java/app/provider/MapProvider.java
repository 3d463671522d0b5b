/*
 * Lazily builds one SensorProvider and forwards every SensorSource call to it, with lookup as
 * another name for getSensorInfo. create() gives the provider an empty HashMap for its sensor
 * listeners before returning it. Whichever method runs first builds the provider through get().
 */
package app.provider;

import app.bluetooth.ibeacon.SensorProvider;
import app.ime.TaggedHolder;
import sensorapi.SensorSource;
import sensormodel.SensorInfo;
import coroutine.CoroutineUtils;

import java.util.HashMap;

public final class MapProvider extends LazyProvider implements SensorSource {
    public static final MapProvider instance = new MapProvider();

    public MapProvider() {}

    @Override
    public final Object create() {
        SensorProvider sensors = new SensorProvider();
        // Every registration and removal passed through this provider reaches this one listener
        // map.
        sensors.sensorListeners = new HashMap<>();
        new HashMap<>();
        return sensors;
    }

    @Override
    public final SensorInfo getSensorInfo(int n) {
        return ((SensorSource)get()).getSensorInfo(n);
    }

    @Override
    public final void unregisterAll(CoroutineUtils utils) {
        ((SensorSource)get()).unregisterAll(utils);
    }

    @Override
    public final boolean registerListener(CoroutineUtils utils, int sensorType, int delay, TaggedHolder holder) {
        // Registration is delegated as is; the sensor type, delay and holder reach the provider
        // unchanged.
        return ((SensorSource)get()).registerListener(utils, sensorType, delay, holder);
    }

    @Override
    public final float getOrientationDegrees(float[] first, float[] second) {
        return ((SensorSource)get()).getOrientationDegrees(first, second);
    }

    @Override
    public final void unregisterListener(CoroutineUtils utils, int n) {
        ((SensorSource)get()).unregisterListener(utils, n);
    }

    /** The sensor of that type, or null when the device has none (getSensorInfo). */
    public final SensorInfo lookup(int sensorType) {
        return getSensorInfo(sensorType);
    }
}
