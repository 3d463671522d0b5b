package manager;

import satellite.MeasurementsCallback;
import satellite.SatelliteStatusListener;
import service.CellRequestCallback;

/** The engine's GNSS provider under the names indoor/outdoor detection adds its listeners by. */
public interface SettingsProvider extends gnss.GnssProvider {
    /** The latest satellite status, null before the first. */
    java.util.List getSatelliteStatus();

    /** The latest measurements and their clock, null before the first. */
    Object[] getMeasurements();

    default boolean addStatusListener(SatelliteStatusListener listener, CellRequestCallback handler) {
        return registerSatelliteCallback(listener, handler);
    }

    default boolean removeStatusListener(SatelliteStatusListener listener) {
        return unregisterSatelliteCallback(listener);
    }

    default boolean addMeasurementsListener(MeasurementsCallback callback, CellRequestCallback handler) {
        return registerMeasurementsCallback(callback, handler);
    }

    default boolean removeMeasurementsListener(MeasurementsCallback callback) {
        return unregisterMeasurementsCallback(callback);
    }
}
