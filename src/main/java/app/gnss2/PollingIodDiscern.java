/*
 * Performs the same scene and confidence classification as IodDiscern, but also polls the GNSS
 * provider for satellite status and measurements, running each engine discern call only after
 * windowMs - 200 ms since that task's last run. onConfigChanged builds the two IodTask wrappers,
 * the RetryRequest and the ephemeris registration, and then sets running. onStop tears them down,
 * and the location handlers do nothing until running is true. onLocationFix stores gps fixes on
 * the tasks. onLocationUpdate combines those fixes with the polled data and the locator's
 * IodLocation to pick a scene, writes it onto the location and StatusBoard, and starts or stops
 * the retry request.
 */
package app.gnss2;

import android.os.SystemClock;

import base.AppContext;
import base.EventReporter2;

import config.GoogleMapKt;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.jni.location.security.NativeCore;

import app.deviceinfo.DeviceInfo;
import app.ephemeris.EphemerisManager;
import app.location2.LocationGuarder;
import app.provider.DimProvider;
import app.provider.LocatorProvider;
import app.task2.BackgroundTask;

import iod.registry.IodModelRegistry;
import iod.registry.StringUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import locate.state.LocationState;

import maps.loader.MapsSupport;

import assets.AssetCopier;

import request.TimedCallback;
import request.StatusBoard;

import service.CellRequestCallback;
import service.ServiceFactory;

import tracking.TimedRequest;

import position.AmapLocationExtra;

import manager.SettingsProvider;

import engine.IodEngine;

public final class PollingIodDiscern implements GnssListener {

    public int windowMs;
    public boolean secondaryEnabled;
    public boolean allowCarrier770;
    public String appId;
    /**
     * Set only after initModel returns 1 and the helpers exist; onStop, onLocationUpdate and
     * onLocationFix check it first, so they do not touch gpsTask or retryRequest before these are
     * built.
     */
    public boolean running;
    /**
     * Changed only by onEnabledChanged; enables the downgrade of scene 2 to 1 while in scene 7 or
     * 4.
     */
    public boolean navigating;
    /**
     * Last pair given to setIodState, read back as the result after throttled engine calls and
     * copied to v, w and StatusBoard.
     */
    public int scene;
    public int sceneValue;
    /**
     * Holds the repeating 3000 ms locator request with its active flag; owner points back to this
     * instance.
     */
    public RetryRequest retryRequest;
    public IodTask gpsTask;
    /**
     * Created only when secondaryEnabled is set during a successful onConfigChanged, so it may be
     * null.
     */
    public IodTask secondaryTask;
    /**
     * Registered with EphemerisManager on successful init and unregistered in onStop; this class
     * does not assign it.
     */
    public EphemerisLoader ephemerisLoader;
    public CellRequestCallback listener;

    /**
     * Same model preparation as IodDiscern but with store mode 1, different default coordinates
     * and log tag IodDiscern2; the service factory is initialised with the callback first.
     */
    @Override
    public final void onConfigChanged(CellRequestCallback callback) {
        this.listener = callback;
        ServiceFactory services = (ServiceFactory) AppContext.serviceFactory;
        services.init(callback, null);
        if (DeviceInfo.productId == 8) {
            String d = System.getProperty("user.dir") + File.separator + IodModelRegistry.getIodModelName();
            StringUtils.cleanDirectory(new File(d).getAbsolutePath(), ".");
        }

        String basePath = StringUtils.dataDir + "/gnss/model/RF";
        boolean copied = AssetCopier.copy("model/RF", basePath);
        if (DeviceInfo.productId == 8) {
            MapsSupport.logDebug("IodDiscern2", "init release model success: " + copied);
        }

        IodModelStore store = new IodModelStore(callback, 1);
        if (!store.loaded) {
            store.loaded = true;
            store.storage.post(new BackgroundTask(store));
        }
        if (!copied) {
            MapsSupport.logWarning("IodDiscern2", "assets is: " + copied);
            return;
        }

        IodEngine bridge = AppContext.iodEngine;
        // Replaced by the first four comma-separated values of iod_model_settings; a parse error
        // midway keeps whatever was already parsed.
        double[] coords = new double[]{26.87, 8.56, 28.41, 7.75};
        try {
            String config = GoogleMapKt.getString("iod_model_settings", "");
            if (!StringUtils.isEmpty(config)) {
                String[] parts = config.split(",");
                if (parts.length >= 4) {
                    coords[0] = Double.parseDouble(parts[0]);
                    coords[1] = Double.parseDouble(parts[1]);
                    coords[2] = Double.parseDouble(parts[2]);
                    coords[3] = Double.parseDouble(parts[3]);
                }
            }
        } catch (Exception ignored) {
        }

        // On code 1 the helpers are built: the status task, a TimedRequest(32, 1) repeating every
        // 3000 ms, the measurements task if secondaryEnabled, and the ephemeris registration,
        // after which running is set.
        int code = bridge.initModel(basePath, coords);
        if (code == 1) {
            gpsTask = new IodTask(this, 1);
            RetryRequest retry = new RetryRequest();
            retry.owner = this;
            TimedCallback request = new TimedRequest(32, 1);
            retry.request = request;
            request.intervalMs = 3000;
            request.repeat = true;
            this.retryRequest = retry;
            if (this.secondaryEnabled) {
                this.secondaryTask = new IodTask(this, 0);
            }
            EphemerisManager.getInstance().register(this.ephemerisLoader, this.listener);
            this.running = true;
        } else {
            MapsSupport.logWarning("IodDiscern2", "init : " + code);
        }

        if (DeviceInfo.productId == 8) {
            MapsSupport.logDebug("IodDiscern2", "init iod success: " + code);
        }
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        this.navigating = enabled;
    }

    @Override
    public final void onLocation(AmapLocation location, boolean report) {
    }

    @Override
    public final void onStart() {
    }

    /**
     * Returns unless running, then undoes each registration guarded by its flag and clears
     * running, so a second call does nothing.
     */
    @Override
    public final void onStop() {
        if (!this.running) {
            return;
        }
        EphemerisManager.getInstance().unregister(this.ephemerisLoader);
        RetryRequest retry = this.retryRequest;
        if (retry.active) {
            AppContext.locator.removeUpdates((TimedRequest) retry.request);
            retry.active = false;
        }
        IodTask gps = this.gpsTask;
        if (gps.pending) {
            gps.pending = false;
            gps.unregister();
        }
        IodTask secondary = this.secondaryTask;
        if (secondary != null && secondary.pending) {
            secondary.pending = false;
            secondary.unregister();
        }
        this.running = false;
    }

    @Override
    public final void onLocationUpdate(AmapLocation location) {
        if (!this.running || !AmapLocation.h(location)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();

        int state;
        int confidence;
        resolved: {
            // A passing gps fix gives scene 2 with 100, sent to the native engine, and releases
            // the retry request and both tasks.
            if (this.isGpsFix(location)) {
                confidence = 100;
                this.setIodState(2, now, 100, true);
                RetryRequest retry = this.retryRequest;
                if (retry.active) {
                    AppContext.locator.removeUpdates((TimedRequest) retry.request);
                    retry.active = false;
                }
                IodTask gps = this.gpsTask;
                if (gps.pending) {
                    gps.pending = false;
                    gps.unregister();
                }
                IodTask secondary = this.secondaryTask;
                if (secondary != null && secondary.pending) {
                    secondary.pending = false;
                    secondary.unregister();
                }
                state = 2;
            } else {
                // Otherwise the status listener is kept registered while status is polled.
                IodTask gps = this.gpsTask;
                if (!gps.pending) {
                    gps.pending = true;
                    gps.register();
                }

                // Engine work runs only after more than windowMs - 200 ms since the status task's
                // last run; with windowMs 1000, a call 700 ms after lastTime reuses the stored
                // pair and one 900 ms after runs.
                if (now - gps.lastTime > gps.owner.windowMs - 200) {
                    // A gps fix stored by onLocationFix within windowMs that passes isGpsFix sets
                    // 2/100 without polling.
                    if (gps.lastLocation != null && now - gps.lastLocationTime <= gps.owner.windowMs && gps.owner.isGpsFix(gps.lastLocation)) {
                        gps.owner.setIodState(2, now, 100, true);
                        gps.lastTime = now;
                    } else {
                        // With no satellite status, a gps location yields scene -1; for other
                        // locations the measurements path or the navigation guess decides.
                        if (((SettingsProvider) AppContext.providers.gnss()).getSatelliteStatus() == null) {
                            if ("gps".equals(location.a)) {
                                state = -1;
                                confidence = -1;
                                break resolved;
                            }
                            IodTask secondary = this.secondaryTask;
                            fallback: {
                                measured: {
                                    if (secondary != null) {
                                        if (!secondary.pending) {
                                            secondary.pending = true;
                                            secondary.register();
                                        }

                                        // Measurements use the same throttle; the provider result
                                        // needs at least two entries, a List then an
                                        // AmapGnssClock, and a stored gps fix supplies f, g and h.
                                        if (now - secondary.lastTime > secondary.owner.windowMs - 200) {
                                            Object[] measurements = ((SettingsProvider) AppContext.providers.gnss()).getMeasurements();
                                            if (measurements == null || measurements.length < 2 || secondary.lastLocation == null) {
                                                // Without measurements fall back to the navigation based guess.
                                                break measured;
                                            }
                                            int[] result = new int[]{-1, -1};
                                            AppContext.iodEngine.discernMeasurements((List) measurements[0], (AmapGnssClock) measurements[1], now, secondary.lastLocation.f, secondary.lastLocation.g, secondary.lastLocation.h, result);
                                            // Engine results are stored without the native call,
                                            // then read back through scene and sceneValue.
                                            secondary.owner.setIodState(result[0], now, result[1], false);
                                            secondary.lastTime = now;
                                        }

                                        // Inside the throttle interval the stored pair is reported
                                        // as it is.
                                        state = this.scene;
                                        confidence = this.sceneValue;
                                        break fallback;
                                    }
                                }
                                if (LocationState.naviActive && LocationState.sceneId != 7) {
                                    CopyOnWriteArraySet listeners = LocationState.listeners;
                                }
                                if (LocationState.naviActive && LocationState.sceneId != 7) {
                                    CopyOnWriteArraySet listeners = LocationState.listeners;
                                }
                                // Navigation guess, reached with no measurements task or no usable
                                // measurements: 2/103 while navigating outside scene 7 with the
                                // guard active, else 1/50, both sent natively.
                                if (LocationState.naviActive && LocationState.sceneId != 7 && LocationGuarder.getInstance().guard.isActive()) {
                                    this.setIodState(2, now, 103, true);
                                    state = 2;
                                    confidence = 103;
                                } else {
                                    confidence = 50;
                                    this.setIodState(1, now, 50, true);
                                    state = 1;
                                }
                            }

                            // Unless the scene is 2, the locator's IodLocation refines it:
                            // g("parkInfo") true gives 5/70, sourceType "3" with subType "2" gives
                            // 3/90, and with "4" gives 4/90.
                            AmapLocationExtra fix = AppContext.locator.getIodLocation();
                            if (state != 2 && fix != null) {
                                String p = fix.sourceType;
                                String q = fix.sourceSubType;
                                boolean hasParking = fix.g("parkInfo");
                                if (hasParking) {
                                    state = 5;
                                    confidence = 70;
                                } else if ("3".equals(p) && "2".equals(q)) {
                                    state = 3;
                                    confidence = 90;
                                } else if ("3".equals(p) && "4".equals(q)) {
                                    confidence = 90;
                                    state = 4;
                                }
                            }
                            // This exit skips the block below, so the measurements task stays
                            // registered only while status is unavailable.
                            break resolved;
                        }
                        int[] result = new int[]{-1, -1};
                        // Status is fetched again for the engine call, and the result pair is
                        // stored without the native call.
                        AppContext.iodEngine.discernStatus(((SettingsProvider) AppContext.providers.gnss()).getSatelliteStatus(), now, result);
                        gps.owner.setIodState(result[0], now, result[1], false);
                        gps.lastTime = now;
                    }
                }

                // Status path: the stored pair is the result and the measurements task is
                // released.
                state = this.scene;
                confidence = this.sceneValue;
                IodTask secondary = this.secondaryTask;
                if (secondary != null && secondary.pending) {
                    secondary.pending = false;
                    secondary.unregister();
                }

                // Example: navigating in scene 4 with a stored 2/75 and field i of 1.2 gives
                // 1/104, sent natively.
                if (this.navigating && (LocationState.sceneId == 7 || LocationState.sceneId == 4) && state == 2 && confidence < 80 && location.i < 1.4) {
                    this.setIodState(1, now, 104, true);
                    state = 1;
                    confidence = 104;
                }

                AmapLocationExtra fix = AppContext.locator.getIodLocation();
                // Scenes 0 and 1 are refined from the locator's IodLocation in the same way as on
                // the fallback path.
                if ((state == 1 || state == 0) && fix != null) {
                    String p = fix.sourceType;
                    String q = fix.sourceSubType;
                    boolean hasParking = fix.g("parkInfo");
                    if (hasParking) {
                        state = 5;
                        confidence = 70;
                    } else if ("3".equals(p) && "2".equals(q)) {
                        state = 3;
                        confidence = 90;
                    } else if ("3".equals(p) && "4".equals(q)) {
                        confidence = 90;
                        state = 4;
                    }
                }
            }
        }

        // Scene 1 becomes 0/105 when matchesScene(appId) holds and the guard is active.
        if (state == 1 && LocationState.matchesScene(this.appId) && LocationGuarder.getInstance().guard.isActive()) {
            if (LocationState.naviActive) {
                int currentScene = LocationState.sceneId;
            }
            if (LocationState.naviActive) {
                int currentScene = LocationState.sceneId;
            }
            this.setIodState(0, now, 105, true);
            state = 0;
            confidence = 105;
        }

        // Extras show -1 for scene 0; v, w and handleCommand get the stored pair, which can differ
        // from a refined scene, e.g. scene 3 with a stored 1/50.
        location.i("scence", state == 0 ? -1 : state);
        location.i("confidence", state == 0 ? -1 : confidence);
        location.v = state == -1 ? -1 : this.scene;
        location.w = state == -1 ? -1 : this.sceneValue;
        LocationState.handleCommand(this.scene, this.sceneValue, "cmdappiod");
        // A location that is itself an AmapLocationExtra stops the retry request.
        RetryRequest retry = this.retryRequest;
        if (location instanceof AmapLocationExtra) {
            if (retry.active) {
                AppContext.locator.removeUpdates((TimedRequest) retry.request);
                retry.active = false;
            }
        } else {
            // Other locations copy x and parkInfo from the locator's IodLocation when present.
            // Without one, a stored scene of 0 or 1 starts the retry request after the same
            // availability checks and event reports as IodDiscern.ensureSatelliteData.
            AmapLocation fixx = AppContext.locator.getIodLocation();
            if (fixx != null) {
                location.x = fixx.x;
                byte[] parkInfo = (byte[]) fixx.b("parkInfo");
                if (parkInfo != null) {
                    location.i("parkInfo", parkInfo);
                }
            } else {
                int ownerScene = ((PollingIodDiscern) retry.owner).scene;
                if ((ownerScene == 1 || ownerScene == 0) && !retry.active) {
                    if (!LocatorProvider.instance.isAvailable()) {
                        EventReporter2.report(100832);
                    } else if (!DimProvider.instance.isEnabled()) {
                        EventReporter2.report(100830);
                    } else if (!LocationState.available) {
                        EventReporter2.report(100830);
                    } else {
                        AppContext.locator.requestUpdates((TimedRequest) retry.request, false, ((PollingIodDiscern) retry.owner).listener);
                        retry.active = true;
                    }
                }
            }

            // A stored scene of 2 stops any active retry request.
            if (((PollingIodDiscern) retry.owner).scene == 2 && retry.active) {
                AppContext.locator.removeUpdates((TimedRequest) retry.request);
                retry.active = false;
            }
        }

        // StatusBoard gets "scene,sceneValue" unless the result is -1.
        if (state != -1) {
            String result = this.scene + "," + this.sceneValue;
            StatusBoard.values.put("iod", result);
        }
    }

    /**
     * Only gps fixes are kept: both tasks record the location and time for the windowMs check and
     * the measurements call, and the engine's updateGpsFix receives them.
     */
    @Override
    public final void onLocationFix(AmapLocation location) {
        if (!this.running || !AmapLocation.h(location)) {
            return;
        }
        if ("gps".equals(location.a)) {
            IodTask gps = this.gpsTask;
            gps.lastLocation = location;
            gps.lastLocationTime = SystemClock.elapsedRealtime();
            IodTask secondary = this.secondaryTask;
            if (secondary != null) {
                secondary.lastLocationTime = SystemClock.elapsedRealtime();
                secondary.lastLocation = location;
            }

            IodEngine bridge = AppContext.iodEngine;
            long fixTime = location.d_3;
            bridge.updateGpsFix(fixTime, SystemClock.elapsedRealtime(), location.f, location.g, location.h, location.i, location.j, location.k);
        }
    }

    /**
     * Same as IodDiscern.setIodState but stores into scene and sceneValue.
     */
    public final void setIodState(int iodState, long now, int iodValue, boolean inset2Hmm) {
        this.scene = iodState;
        this.sceneValue = iodValue;
        if (inset2Hmm) {
            synchronized (IodEngine.lock) {
                try {
                    NativeCore.inset_iod_2_hmm(now, iodState, iodValue);
                } catch (Throwable t) {
                    MapsSupport.logErrorException("a", t);
                }
            }
        }
    }

    /**
     * Example: with the filter enabled, a location with k 8, i 3.0 and c 770 passes when
     * allowCarrier770 is false and fails when it is true; a null location fails.
     */
    public final boolean isGpsFix(AmapLocation location) {
        return location != null && "gps".equals(location.a) && location.k <= 10.0F && location.i >= 2.8 && (!StringUtils.isFilterEnabled() || location.c != 770 || !this.allowCarrier770);
    }
}
