package engine;

import satellite.SatelliteStatusListener;

/**
 * The engine's GNSS provider under the name the GNSS loss tracker and its reset task call it by.
 * A reset stops and requests the provider's GNSS updates again. Its other names are the ones the
 * algorithms, the signal collector and indoor/outdoor detection call it by.
 */
public interface SettingsProvider extends settings.SettingsProvider, manager.SettingsProvider, d4.SettingsProvider,
        app.locator.GnssLocator, app.provider.GnssProvider, Z4.GnssProvider {
    default boolean removeSatelliteListener(SatelliteStatusListener listener) {
        return unregisterSatelliteCallback(listener);
    }

    /** Whether the system's GPS provider is enabled, under the provider location manager's name. */
    default boolean isGpsProviderEnabled() {
        return isGpsEnabled();
    }

    /** Whether GNSS can be had: the system's GPS provider is enabled. */
    default boolean isAvailable() {
        return isGpsEnabled();
    }

    default void resetGps() {
        resumeAll();
    }
}
