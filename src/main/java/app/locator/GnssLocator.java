package app.locator;

import satellite.MeasurementsCallback;
import satellite.SatelliteStatusListener;
import service.CellRequestCallback;

/** The engine's GNSS provider under the names the algorithm manager adds its listeners by. */
public interface GnssLocator extends gnss.GnssProvider {
    default boolean registerListener(MeasurementsCallback callback, CellRequestCallback handler) {
        return registerMeasurementsCallback(callback, handler);
    }

    default boolean removeListener(MeasurementsCallback callback) {
        return unregisterMeasurementsCallback(callback);
    }

    default boolean unregisterListener(SatelliteStatusListener listener) {
        return unregisterSatelliteCallback(listener);
    }
}
