/*
 * Builds the system GNSS monitor on first use and also answers to the names other managers call it
 * by. create() attaches the monitor's NMEA, location, status, measurement and navigation
 * listeners. It picks a handler on the default callback's looper or the main looper, posts at most
 * one dim-locator start task, and then reads three cloud settings. The aliases map GPS requests
 * onto requestGnssUpdates and network requests onto passive updates. getSatellites turns the
 * monitor's latest status list into SatelliteInfo records. Every method except isReady goes
 * through get(), so any of them can be the call that builds the monitor.
 */
package app.provider;

import android.os.Handler;
import android.os.Looper;

import app.bluetooth.ibeacon.GnssCallback;
import app.bluetooth.ibeacon.GnssMeasurementCallback;
import app.bluetooth.ibeacon.GnssNavigationCallback;
import app.bluetooth.ibeacon.GpsLocationListener;
import app.bluetooth.ibeacon.GpsLogLocationListener;
import app.bluetooth.ibeacon.NmeaListener;
import app.bluetooth.ibeacon.GnssMonitor;
import service.CellRequestCallback;
import core.AppContext;
import iod.registry.StringUtils;
import dim.HuaweiDimFlag;
import dim.ModelDimFlag;
import dim.OtherDimFlag;
import dim.SdkDimFlag;
import satellite.SatelliteStatusListener;
import gnss.GnssProvider;
import gnss.GnssRequest;
import satellite.MeasurementsCallback;
import gnss.NmeaCallback;
import app.location.InitTask;
import maps.loader.MapsSupport;
import navigation.NavMessageCallback;
import app.task.CloudSettings;
import app.task.ConfigStore;

/**
 * Forwards every GnssProvider call to one GnssMonitor, which create() builds on the first
 * call through get().
 */
public final class LocatorProvider extends LazyProvider implements GnssProvider, engine.SettingsProvider {
    public static final LocatorProvider instance = new LocatorProvider();

    public LocatorProvider() {}

    @Override
    public final Object create() {
        GnssMonitor provider = new GnssMonitor();
        // Provisional value; the "locExtras" setting read at the end of create() decides it.
        provider.logExtras = true;
        provider.nmeaListener = new NmeaListener(provider);
        provider.locationListener = new GpsLogLocationListener(provider);
        CellRequestCallback callback = AppContext.defaultCallback;
        // The default callback's target is used only when it is a Looper. A missing callback, or a
        // target of another type, falls back to the main looper below.
        Looper looper = callback != null && callback.target instanceof Looper ? (Looper) callback.target : null;
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        provider.handler = handler;
        // Only the first matching dim locator is initialized.
        if (StringUtils.isModelDimDevice() && ModelDimFlag.isAvailable()) {
            handler.post(new InitTask(8));
        } else if (StringUtils.isSdkDimDevice() && SdkDimFlag.isAvailable()) {
            handler.post(new InitTask(13));
        } else {
            // The Huawei flag is read only on Huawei devices. If reading it throws, the error is
            // logged, huaweiDim stays false, and control falls through to the generic flag check.
            boolean huaweiDim = false;
            if (StringUtils.isHuaweiDevice()) {
                try {
                    huaweiDim = HuaweiDimFlag.supported;
                } catch (Exception e) {
                    MapsSupport.logErrorException("HuaweiDimLocator", e);
                }
            }
            if (huaweiDim) {
                handler.post(new InitTask(6));
            } else if (OtherDimFlag.isAvailable() && OtherDimFlag.isEnabled()) {
                handler.post(new InitTask(7));
            }
        }
        provider.passiveListener = new GpsLocationListener(provider);
        provider.gnssStatusListener = new GnssCallback(provider);
        provider.measurementsListener = new GnssMeasurementCallback(provider);
        provider.navListener = new GnssNavigationCallback(provider);
        ConfigStore store = CloudSettings.store;
        // The monitor's current fixAgeLimit is passed together with the key "timeAlign", and the
        // result replaces it.
        provider.fixAgeLimit = store.getLong(provider.fixAgeLimit, "timeAlign");
        // The scene name defaults to an empty string when "sysrecscene" is not set.
        provider.name = store.getString("sysrecscene", "");
        // With the default of 1, a missing setting keeps extras logging on. Any other stored
        // value, for example 0, turns it off.
        provider.logExtras = store.getInt(1, "locExtras") == 1;
        return provider;
    }

    /** True once the system provider has been built, by the first call that needs it. */
    public final boolean isReady() {
        // Reads the field directly instead of calling get(), so asking never builds the monitor.
        return value != null;
    }

    /** The provider manager's names: its "gps" listener asks for GPS fixes, any other for passive ones. */
    public final boolean requestGpsUpdates(GnssRequest request, CellRequestCallback callback) {
        return requestGnssUpdates(request, callback);
    }

    /**
     * Network requests are served as passive updates. Removing them must therefore also go through
     * removePassiveUpdates, as the next method does.
     */
    public final boolean requestNetworkUpdates(GnssRequest request, CellRequestCallback callback) {
        return requestPassiveUpdates(request, callback);
    }

    public final boolean removeNetworkUpdates(GnssRequest request) {
        return removePassiveUpdates(request);
    }

    /** After the managers' requests change, the approximate-location flags are read again. */
    public final void onRequestsChanged() {
        // Same as notifyDimStatus; it builds the monitor first if nothing else has.
        notifyDimStatus();
    }

    /** The GNSS restart: the system provider's GPS request is removed and made again. */
    public final void resetGnss() {
        resumeAll();
    }

    @Override
    public final boolean registerMeasurementsCallback(MeasurementsCallback measurementsCallback, CellRequestCallback callback) {
        return ((GnssProvider)get()).registerMeasurementsCallback(measurementsCallback, callback);
    }

    @Override
    public final boolean requestGnssUpdates(GnssRequest gpsRequest, CellRequestCallback requestCallback) {
        return ((GnssProvider)get()).requestGnssUpdates(gpsRequest, requestCallback);
    }

    /**
     * The first resumeAll() also triggers create(), so its settings reads and dim initialisation
     * happen here.
     */
    @Override
    public final void resumeAll() {
        ((GnssProvider)get()).resumeAll();
    }

    @Override
    public final boolean removeNmeaListener2(NmeaCallback nmeaCallback) {
        return ((GnssProvider)get()).removeNmeaListener2(nmeaCallback);
    }

    @Override
    public final boolean requestPassiveUpdates(GnssRequest gpsRequest, CellRequestCallback requestCallback) {
        return ((GnssProvider)get()).requestPassiveUpdates(gpsRequest, requestCallback);
    }

    @Override
    public final boolean registerNavigationCallback(NavMessageCallback navCallback, CellRequestCallback callback) {
        return ((GnssProvider)get()).registerNavigationCallback(navCallback, callback);
    }

    @Override
    public final boolean removeGpsUpdates(GnssRequest gpsRequest) {
        return ((GnssProvider)get()).removeGpsUpdates(gpsRequest);
    }

    @Override
    public final boolean registerSatelliteCallback(SatelliteStatusListener listener, CellRequestCallback callback) {
        return ((GnssProvider)get()).registerSatelliteCallback(listener, callback);
    }

    @Override
    public final boolean addNmeaListener2(NmeaCallback nmeaCallback, CellRequestCallback callback) {
        return ((GnssProvider)get()).addNmeaListener2(nmeaCallback, callback);
    }

    @Override
    public final boolean isGpsEnabled() {
        return ((GnssProvider)get()).isGpsEnabled();
    }

    @Override
    public final boolean removePassiveUpdates(GnssRequest gpsRequest) {
        return ((GnssProvider)get()).removePassiveUpdates(gpsRequest);
    }

    @Override
    public final boolean unregisterSatelliteCallback(SatelliteStatusListener listener) {
        return ((GnssProvider)get()).unregisterSatelliteCallback(listener);
    }

    @Override
    public final boolean unregisterNavigationCallback(NavMessageCallback navCallback) {
        return ((GnssProvider)get()).unregisterNavigationCallback(navCallback);
    }

    @Override
    public final void notifyDimStatus() {
        ((GnssProvider)get()).notifyDimStatus();
    }

    @Override
    public final boolean unregisterMeasurementsCallback(MeasurementsCallback measurementsCallback) {
        return ((GnssProvider)get()).unregisterMeasurementsCallback(measurementsCallback);
    }

    /** The latest satellite status (bean.GnssSatelliteImpl), as indoor/outdoor detection reads it. */
    @Override
    public final java.util.List getSatelliteStatus() {
        // Returns the monitor's own list reference, which can be null before any status arrives.
        return ((GnssMonitor) get()).latestSatellites;
    }

    /** The latest measurement event: its records and its clock. */
    @Override
    public final Object[] getMeasurements() {
        // Returns the monitor's array reference itself, so callers see whatever the monitor last
        // stored there.
        return ((GnssMonitor) get()).latestMeasurements;
    }

    /** The latest status as the location guard rates it (TaskRunnable case 9). */
    @Override
    public final java.util.List getSatellites() {
        java.util.List<bean.GnssSatelliteImpl> status = ((GnssMonitor) get()).latestSatellites;
        // No status yet gives null rather than an empty list. An empty status list gives an empty
        // result.
        if (status == null) {
            return null;
        }
        java.util.ArrayList<app.satellite.SatelliteInfo> satellites = new java.util.ArrayList<>();
        // One SatelliteInfo per entry, in the same order. For example, three satellites with SNR
        // 30, 25 and 0 give three records with those SNRs, and each carries its used-in-fix flag
        // and constellation type.
        for (bean.GnssSatelliteImpl satellite : status) {
            app.satellite.SatelliteInfo info = new app.satellite.SatelliteInfo();
            info.snr = satellite.signalStrength;
            info.usedInFix = satellite.usedInFix;
            info.constellation = satellite.constellationType;
            satellites.add(info);
        }
        return satellites;
    }
}
