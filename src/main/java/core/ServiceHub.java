package core;

import app.provider.MapProvider;

/**
 * The engine's system sources, as the context hands them out (AppContext.services and
 * AppContext.sensorHub): each is the one lazy provider of its kind.
 */
public final class ServiceHub implements ProviderServices {
    /** The device sensors. */
    public app.service.SensorSource get() {
        return MapProvider.instance;
    }

    /** The device sensors, under the sensor hub's name. */
    public app.sensor.SensorSource getSensorSource() {
        return MapProvider.instance;
    }
}
