package core;

import app.provider.MapProvider;

/**
 * The engine's system sources, as the context hands them out (AppContext.services and
 * AppContext.sensorHub): each is the one lazy provider of its kind.
 */
public final class ServiceHub {
    /** The device sensors. */
    public app.service.SensorSource get() {
        return MapProvider.instance;
    }

    /** The device sensors, under the sensor hub's name. */
    public app.sensor.SensorSource getSensorSource() {
        return MapProvider.instance;
    }

    /** The phone-state source as the network-location request reads it: the location switch. */
    public dim.LocationDimProvider locationDimProvider() {
        return () -> ((android.location.LocationManager) ((android.content.Context) AppContext.context)
                .getSystemService(android.content.Context.LOCATION_SERVICE)).isLocationEnabled();
    }

    /** The Wi-Fi source as the network-location request reads it: the joined network's standard. */
    public network.NetworkInfoProvider networkInfoProvider() {
        return () -> {
            android.net.wifi.WifiInfo info = ((android.net.wifi.WifiManager) ((android.content.Context) AppContext.context)
                    .getSystemService(android.content.Context.WIFI_SERVICE)).getConnectionInfo();
            return info != null ? info.getWifiStandard() : 0;
        };
    }
}
