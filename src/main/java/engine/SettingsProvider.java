package engine;

import satellite.SatelliteStatusListener;

/**
 * The engine's GNSS provider under the name the GNSS loss tracker and its reset task call it by.
 * A reset stops and requests the provider's GNSS updates again.
 */
public interface SettingsProvider extends settings.SettingsProvider {
    default boolean removeSatelliteListener(SatelliteStatusListener listener) {
        return unregisterSatelliteCallback(listener);
    }

    default void resetGps() {
        resumeAll();
    }
}
