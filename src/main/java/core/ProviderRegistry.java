package core;

import app.location.GnssMonitor;
import app.location.NetworkLocationManager;
import app.provider.DimProvider;
import app.provider.LocatorProvider;
import app.provider.ScanResultProvider;
import app.provider.TelephonyProvider;

import cellstatus.CellStatusSource;

/**
 * The engine's providers as the context hands them out (AppContext.providers), each under the
 * names its callers use: the GNSS provider, the device-state (approximate-location) source, the
 * Wi-Fi scan provider and the telephony provider, and the one network-location client.
 */
public final class ProviderRegistry {
    private volatile NetworkLocationManager networkManager;

    public LocatorProvider getGnssProvider() {
        return LocatorProvider.instance;
    }

    public LocatorProvider gnssProvider() {
        return LocatorProvider.instance;
    }

    public LocatorProvider getProvider() {
        return LocatorProvider.instance;
    }

    public LocatorProvider gnss() {
        return LocatorProvider.instance;
    }

    public app.sensor.SensorModelProvider getModelProvider() {
        return app.model.ModelProvider.instance;
    }

    public LocatorProvider b() {
        return LocatorProvider.instance;
    }

    public LocatorProvider current() {
        return LocatorProvider.instance;
    }

    public DimProvider dimProvider() {
        return DimProvider.instance;
    }

    public DimProvider getLocationDimProvider() {
        return DimProvider.instance;
    }

    public ScanResultProvider getNetworkProvider() {
        return ScanResultProvider.instance;
    }

    public TelephonyProvider getBatteryProvider() {
        return TelephonyProvider.instance;
    }

    /**
     * The network-location client, made on first use with its engine over the telephony and Wi-Fi
     * providers, started on the default callback's thread (AppContext.init first).
     */
    public synchronized NetworkLocationManager networkManager() {
        if (networkManager == null) {
            NetworkLocationManager manager = new NetworkLocationManager();
            GnssMonitor engine = new GnssMonitor((CellStatusSource) TelephonyProvider.instance.get(), ScanResultProvider.instance);
            engine.start();
            manager.engine = engine;
            networkManager = manager;
        }
        return networkManager;
    }
}
