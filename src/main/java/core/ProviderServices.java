package core;

import app.provider.DimProvider;
import app.provider.LocatorProvider;
import app.provider.ScanResultProvider;

/**
 * The system sources of AppContext.services that are providers (core.ServiceHub implements it):
 * the Wi-Fi scan provider as the location engine's, the device-state source under the names the
 * network-location client, the collection and the provider location manager use, and the GNSS
 * provider as the settings the provider location manager reads.
 */
public interface ProviderServices {
    default ScanResultProvider locationEngine() {
        return ScanResultProvider.instance;
    }

    default DimProvider phoneSource() {
        return DimProvider.instance;
    }

    default DimProvider getEventSource() {
        return DimProvider.instance;
    }

    default LocatorProvider getSettings() {
        return LocatorProvider.instance;
    }
}
