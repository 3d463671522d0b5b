package core;

import app.provider.DimProvider;
import app.provider.LocatorProvider;
import app.provider.ScanResultProvider;
import app.provider.TelephonyProvider;

/**
 * The system sources of AppContext.services that are providers (core.ServiceHub implements it):
 * the Wi-Fi scan provider as the location engine's, the device-state source under the names the
 * network-location client, the collection and the provider location manager use, and the GNSS
 * provider as the settings the provider location manager reads. The providers stand here under the
 * names the task switch, the collection and the network-location request ask for them by, so one
 * object answers under each name (ServiceHub's own locationDimProvider and networkInfoProvider give
 * way to these when it implements this).
 */
public interface ProviderServices extends services.LocationServices {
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

    default DimProvider locationDimProvider() {
        return DimProvider.instance;
    }

    default DimProvider deviceStateProvider() {
        return DimProvider.instance;
    }

    /** The phone-state source itself (SystemPhoneState), which the collection registers with. */
    default devicestate.LocationDimProvider phoneState() {
        return (devicestate.LocationDimProvider) DimProvider.instance.get();
    }

    default TelephonyProvider batteryInfoProvider() {
        return TelephonyProvider.instance;
    }

    default TelephonyProvider battery() {
        return TelephonyProvider.instance;
    }

    /** The cell source: its current cell, and the joined Wi-Fi's standard for the request. */
    default TelephonyProvider networkInfoProvider() {
        return TelephonyProvider.instance;
    }

    default LocatorProvider settingsProvider() {
        return LocatorProvider.instance;
    }

    /** The telephony source, under the upload tunnels' router's name (AppContext.components). */
    default TelephonyProvider batteryInfo() {
        return TelephonyProvider.instance;
    }

    /** The phone-state source, under the upload tunnels' router's name (AppContext.components). */
    default devicestate.LocationDimProvider phoneStateSource() {
        return phoneState();
    }
}
