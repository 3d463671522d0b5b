package d4;

import satellite.MeasurementsCallback;
import satellite.SatelliteStatusListener;
import service.CellRequestCallback;

/** The engine's GNSS provider under the names the GNSS signal collector adds its listeners by. */
public interface SettingsProvider extends gnss.GnssProvider {
    default boolean a(SatelliteStatusListener listener, CellRequestCallback handler) {
        return registerSatelliteCallback(listener, handler);
    }

    default boolean d0(SatelliteStatusListener listener) {
        return unregisterSatelliteCallback(listener);
    }

    default boolean A(MeasurementsCallback callback, CellRequestCallback handler) {
        return registerMeasurementsCallback(callback, handler);
    }

    default boolean z(MeasurementsCallback callback) {
        return unregisterMeasurementsCallback(callback);
    }
}
