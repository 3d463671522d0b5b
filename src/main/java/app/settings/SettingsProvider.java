package app.settings;

import gnss.NmeaCallback;
import gnss.GnssRequest;

import satellite.SatelliteStatusListener;

import service.CellRequestCallback;

/**
 * The engine's GNSS provider under the names its GNSS clients call it by: the controller's fix
 * listener, its satellite listener and the spoofing guard's NMEA record. One object, LocatorProvider.
 */
public interface SettingsProvider extends app.provider.gnss.GnssProvider {
    /** The latest status's satellites (app.satellite.SatelliteInfo), null before the first. */
    java.util.List getSatellites();

    default boolean registerLocationListener(GnssRequest request, CellRequestCallback callback) {
        return requestGnssUpdates(request, callback);
    }

    default boolean unregisterLocationListener(GnssRequest request) {
        return removeGpsUpdates(request);
    }

    default boolean registerRequestListener(SatelliteStatusListener listener, CellRequestCallback callback) {
        return registerSatelliteCallback(listener, callback);
    }

    default boolean unregisterRequestListener(SatelliteStatusListener listener) {
        return unregisterSatelliteCallback(listener);
    }

    default boolean enableCallback(NmeaCallback record, CellRequestCallback callback) {
        return addNmeaListener2(record, callback);
    }

    default boolean disableCallback(NmeaCallback record) {
        return removeNmeaListener2(record);
    }
}
