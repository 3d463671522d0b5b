package app.sensor;

import app.provider.MapProvider;

import sensormodel.SensorInfo;

/** The device sensors as the GNSS algorithms look their model's sensors up. */
public interface SensorModelProvider {
    /** The sensor of that type, or null when the device has none. */
    default SensorInfo lookup(int sensorType) {
        return MapProvider.instance.lookup(sensorType);
    }
}
