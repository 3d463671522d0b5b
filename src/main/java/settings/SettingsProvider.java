package settings;

import satellite.SatelliteStatusListener;

import service.CellRequestCallback;

/** The engine's GNSS provider under the name the GNSS loss session registers its snapshot by. */
public interface SettingsProvider extends app.settings.SettingsProvider {
    default boolean register(SatelliteStatusListener listener, CellRequestCallback callback) {
        return registerSatelliteCallback(listener, callback);
    }

    /** Registers the provider's requests again (the signal manager's retry after a status change). */
    default void retry() {
        resumeAll();
    }
}
