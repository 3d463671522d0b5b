package gnss;

import navigation.NavMessageCallback;
import satellite.MeasurementsCallback;
import satellite.SatelliteStatusListener;
import service.CellRequestCallback;

/**
 * The engine's GNSS source: GPS and passive location updates, satellite status, raw measurements,
 * navigation messages and NMEA, each registered with the thread its callbacks run on. Every call
 * answers whether it took effect; none throws.
 */
public interface GnssProvider {
    boolean requestGnssUpdates(GnssRequest request, CellRequestCallback callback);

    boolean removeGpsUpdates(GnssRequest request);

    boolean requestPassiveUpdates(GnssRequest request, CellRequestCallback callback);

    boolean removePassiveUpdates(GnssRequest request);

    boolean registerSatelliteCallback(SatelliteStatusListener callback, CellRequestCallback handler);

    boolean unregisterSatelliteCallback(SatelliteStatusListener callback);

    boolean registerMeasurementsCallback(MeasurementsCallback callback, CellRequestCallback handler);

    boolean unregisterMeasurementsCallback(MeasurementsCallback callback);

    boolean registerNavigationCallback(NavMessageCallback callback, CellRequestCallback handler);

    boolean unregisterNavigationCallback(NavMessageCallback callback);

    boolean addNmeaListener2(NmeaCallback callback, CellRequestCallback handler);

    boolean removeNmeaListener2(NmeaCallback callback);

    boolean isGpsEnabled();

    /** Registers again whatever GPS and measurement requests are held. */
    void resumeAll();

    /** Has the dim-location flags read again. */
    void notifyDimStatus();
}
