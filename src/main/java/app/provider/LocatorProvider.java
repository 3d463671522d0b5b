package app.provider;

import android.os.Handler;
import android.os.Looper;

import app.bluetooth.ibeacon.GnssCallback;
import app.bluetooth.ibeacon.GnssMeasurementCallback;
import app.bluetooth.ibeacon.GnssNavigationCallback;
import app.bluetooth.ibeacon.GpsLocationListener;
import app.bluetooth.ibeacon.GpsLogLocationListener;
import app.bluetooth.ibeacon.NmeaListener;
import app.bluetooth.ibeacon.SystemGnssProvider;
import app.callback.CellRequestCallback;
import app.core.AppContext;
import app.device.RomUtils;
import app.dim.HuaweiDimFlag;
import app.dim.ModelDimFlag;
import app.dim.OtherDimFlag;
import app.dim.SdkDimFlag;
import app.gnss.GnssListener;
import app.gnss.GnssProvider;
import app.gnss.GnssRequest;
import app.gnss.MeasurementsCallback;
import app.gnss.NmeaCallback;
import app.location.InitTask;
import app.logging.Logger;
import app.nav.NavMessageCallback;
import app.task.CloudSettings;
import app.task.ConfigStore;

/**
 * Forwards every GnssProvider call to one SystemGnssProvider, which create() builds on the first
 * call through get().
 */
public final class LocatorProvider extends LazyProvider implements GnssProvider {
    public static final LocatorProvider instance = new LocatorProvider();

    public LocatorProvider() {}

    @Override
    public final Object create() {
        SystemGnssProvider provider = new SystemGnssProvider();
        // A provisional value. Line 257 replaces it with the cloud setting.
        provider.locExtras = true;
        provider.nmeaListener = new NmeaListener(provider);
        provider.logLocationListener = new GpsLogLocationListener(provider);
        CellRequestCallback callback = AppContext.defaultCallback;
        // Uses the default callback's looper. It falls back to the main looper when the callback
        // or its looper is null.
        Looper looper = callback != null ? callback.looper : null;
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        provider.handler = handler;
        // Only the first matching dim locator is initialized.
        if (RomUtils.isModelDimDevice() && ModelDimFlag.isSupported()) {
            // Dim initialisation is queued on the handler rather than run here, so it happens
            // after this post returns.
            handler.post(new InitTask(8));
        } else if (RomUtils.isSdkDimDevice() && SdkDimFlag.isSupported()) {
            handler.post(new InitTask(13));
        } else {
            // The branches are checked in a fixed order: model, SDK, Huawei, other. Reordering
            // them changes which locator wins on a device matching several.
            boolean huaweiDim = false;
            if (RomUtils.isHuawei()) {
                // A failure reading the Huawei flag is logged and treated as unsupported, so
                // create() still completes.
                try {
                    huaweiDim = HuaweiDimFlag.supported;
                } catch (Exception e) {
                    Logger.error("HuaweiDimLocator", e);
                }
            }
            if (huaweiDim) {
                handler.post(new InitTask(6));
            } else if (OtherDimFlag.isAvailable() && OtherDimFlag.isSupported()) {
                handler.post(new InitTask(7));
            }
        }
        // These listeners and callbacks are built regardless of which dim branch ran, or whether
        // none did.
        provider.locationListener = new GpsLocationListener(provider);
        provider.gnssCallback = new GnssCallback(provider);
        provider.measurementCallback = new GnssMeasurementCallback(provider);
        provider.navigationCallback = new GnssNavigationCallback(provider);
        ConfigStore store = CloudSettings.store;
        provider.timeAlign = store.getSetting(provider.timeAlign, "timeAlign");
        // Defaults to the empty string when the setting is absent.
        provider.systemRecScene = store.getString("sysrecscene", "");
        // Only exactly 1 enables extras. The default is 1 (on), and a stored 0 or 2 both turn it
        // off.
        provider.locExtras = store.getInt(1, "locExtras") == 1;
        return provider;
    }

    @Override
    public final boolean addMeasurementsCallback(MeasurementsCallback measurementsCallback, CellRequestCallback callback) {
        return ((GnssProvider)get()).addMeasurementsCallback(measurementsCallback, callback);
    }

    @Override
    public final boolean requestLocationUpdates(GnssRequest gpsRequest, CellRequestCallback requestCallback) {
        return ((GnssProvider)get()).requestLocationUpdates(gpsRequest, requestCallback);
    }

    /**
     * The first start() also triggers create(), so its settings reads and dim initialisation
     * happen here.
     */
    @Override
    public final void start() {
        ((GnssProvider)get()).start();
    }

    @Override
    public final boolean removeNmeaCallback(NmeaCallback nmeaCallback) {
        return ((GnssProvider)get()).removeNmeaCallback(nmeaCallback);
    }

    @Override
    public final boolean requestSingleUpdate(GnssRequest gpsRequest, CellRequestCallback requestCallback) {
        return ((GnssProvider)get()).requestSingleUpdate(gpsRequest, requestCallback);
    }

    @Override
    public final boolean addNavMessageCallback(NavMessageCallback navCallback, CellRequestCallback callback) {
        return ((GnssProvider)get()).addNavMessageCallback(navCallback, callback);
    }

    @Override
    public final boolean removeLocationUpdates(GnssRequest gpsRequest) {
        return ((GnssProvider)get()).removeLocationUpdates(gpsRequest);
    }

    @Override
    public final boolean addStatusListener(GnssListener listener, CellRequestCallback callback) {
        return ((GnssProvider)get()).addStatusListener(listener, callback);
    }

    @Override
    public final boolean addNmeaCallback(NmeaCallback nmeaCallback, CellRequestCallback callback) {
        return ((GnssProvider)get()).addNmeaCallback(nmeaCallback, callback);
    }

    @Override
    public final boolean isGnssEnabled() {
        return ((GnssProvider)get()).isGnssEnabled();
    }

    @Override
    public final boolean removeSingleUpdate(GnssRequest gpsRequest) {
        return ((GnssProvider)get()).removeSingleUpdate(gpsRequest);
    }

    @Override
    public final boolean removeStatusListener(GnssListener listener) {
        return ((GnssProvider)get()).removeStatusListener(listener);
    }

    @Override
    public final boolean removeNavMessageCallback(NavMessageCallback navCallback) {
        return ((GnssProvider)get()).removeNavMessageCallback(navCallback);
    }

    @Override
    public final void stop() {
        ((GnssProvider)get()).stop();
    }

    @Override
    public final boolean removeMeasurementsCallback(MeasurementsCallback measurementsCallback) {
        return ((GnssProvider)get()).removeMeasurementsCallback(measurementsCallback);
    }
}
