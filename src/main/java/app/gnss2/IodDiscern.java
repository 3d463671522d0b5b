/*
 * Classifies each incoming location into a scene code with a confidence value and writes both onto
 * the location as extras, while the stored pair also goes to fields v and w, LocationState and
 * StatusBoard. onConfigChanged must run first: it prepares the model files and sets modelReady,
 * and until then onLocation and onLocationUpdate return at once. Between updates the class keeps
 * the last iodState and iodValue and the latest AmapLocationExtra from onLocation. It also keeps
 * flags for the status listener, the measurements listener and the polling request, which it adds
 * to and removes from the GNSS provider and locator. onStart and onStop both drop these
 * registrations and reset the stored state to -1.
 */
package app.gnss2;

import android.os.SystemClock;

import base.AppContext;
import base.EventReporter2;

import config.GoogleMapKt;

import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.jni.location.security.NativeCore;

import app.deviceinfo.DeviceInfo;
import app.location2.LocationGuarder;
import app.provider.DimProvider;
import app.provider.LocatorProvider;
import app.task2.BackgroundTask;

import gnss.algo.LocationCallback;

import iod.registry.IodModelRegistry;
import iod.registry.StringUtils;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

import locate.state.LocationState;

import maps.loader.MapsSupport;

import assets.AssetCopier;

import request.StatusBoard;

import service.CellRequestCallback;

import position.AmapLocationExtra;

import manager.SettingsProvider;

import engine.IodEngine;

public final class IodDiscern implements GnssListener {

    /**
     * Compared with now in onLocationUpdate to decide whether the stored iodState and iodValue are
     * reused; in this class only onStart assigns it, to 0.
     */
    public long stateTime;
    public String appId;
    public long lastUpdate;
    public CellRequestCallback locationListener;
    /**
     * 3000 ms is added to this window for the freshness test.
     */
    public int windowMs;
    public AmapLocation lastLocation;
    /**
     * When true and no fresh state exists for a non-gps location, the measurements listener
     * clockRequest is added to the provider.
     */
    public boolean secondaryEnabled;
    public boolean allowCarrier770;
    /**
     * Time of the last AmapLocationExtra seen by onLocation; ensureSatelliteData treats that fix
     * as usable for 3000 ms.
     */
    public long lastFixTime;
    public LocationCallback iodRequest;
    /**
     * Last scene code given to setIodState, with iodValue as its confidence; -1 means none, as set
     * by onStart and by onLocationUpdate when the window has lapsed.
     */
    public int iodState;
    public int iodValue;
    public AmapLocationExtra lastFixLocation;
    /**
     * Set only when initModel returns 1.
     */
    public boolean modelReady;
    /**
     * These three flags track whether iodRequest, satelliteRequest and clockRequest are currently
     * registered, so each is added or removed once.
     */
    public boolean requestActive;
    public boolean satelliteListening;
    public boolean clockListening;
    public GnssSatelliteListener satelliteRequest;
    public GnssClockListener clockRequest;

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }

    /**
     * Removes each registration this class may hold, checking its flag first so nothing is removed
     * twice, then clears the stored state.
     */
    @Override
    public final void onStart() {
        removeRequest();
        if (satelliteListening) {
            ((SettingsProvider) AppContext.providers.gnss()).removeStatusListener(satelliteRequest);
            satelliteListening = false;
        }
        if (clockListening) {
            ((SettingsProvider) AppContext.providers.gnss()).removeMeasurementsListener(clockRequest);
            clockListening = false;
        }

        this.iodState = -1;
        this.iodValue = -1;
        this.stateTime = 0L;
    }

    @Override
    public final void onConfigChanged(CellRequestCallback callback) {
        locationListener = callback;
        if (DeviceInfo.productId == 8) {
            // Only for product 8, the directory named by the model registry under the working
            // directory is cleaned before the copy.
            String d = System.getProperty("user.dir") + File.separator + IodModelRegistry.getIodModelName();
            StringUtils.cleanDirectory(new File(d).getAbsolutePath(), ".");
        }

        String basePath = StringUtils.dataDir + "/gnss/model/RF";
        // When the copy fails, the method returns after posting the store task and modelReady
        // stays false.
        boolean copied = AssetCopier.copy("model/RF", basePath);
        if (DeviceInfo.productId == 8) {
            MapsSupport.logDebug("IodDiscern", "init release model success: " + copied);
        }

        // A new store is built with mode 0 on every call, and its loaded flag is set before the
        // background task is posted.
        IodModelStore store = new IodModelStore(callback, 0);
        if (!store.loaded) {
            store.loaded = true;
            store.storage.post(new BackgroundTask(store));
        }
        if (!copied) {
            MapsSupport.logWarning("IodDiscern", "assets is: " + copied);
            return;
        }

        IodEngine bridge = AppContext.iodEngine;
        // Four defaults, replaced only when iod_model_settings has at least four comma-separated
        // parts; a parse error midway keeps earlier entries, e.g. "1,x,3,4" sets coords[0] to 1
        // and leaves the rest at their defaults.
        double[] coords = new double[]{27.69, 7.93, 27.48, 7.97};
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

        // initModel receives the copied model directory and the four coordinates; only a return of
        // 1 enables the location handlers, and other codes are logged.
        int code = bridge.initModel(basePath, coords);
        if (code == 1) {
            modelReady = true;
        } else {
            MapsSupport.logWarning("IodDiscern", "init : " + code);
        }

        if (DeviceInfo.productId == 8) {
            MapsSupport.logDebug("IodDiscern", "init iod success: " + code);
        }
    }

    @Override
    public final void onStop() {
        // Stopping performs the same teardown and reset as starting.
        onStart();
    }

    /**
     * Keeps only AmapLocationExtra instances as the latest fix for ensureSatelliteData; with
     * report true the polling request is also dropped.
     */
    @Override
    public final void onLocation(AmapLocation location, boolean report) {
        if (!this.modelReady || location == null) {
            return;
        }
        if (location instanceof AmapLocationExtra) {
            this.lastFixLocation = (AmapLocationExtra) location;
            this.lastFixTime = SystemClock.elapsedRealtime();
            if (report) {
                removeRequest();
            }
        }
    }

    @Override
    public final void onLocationUpdate(AmapLocation location) {
        // Returns early unless the model is ready and AmapLocation.h accepts the location.
        if (!this.modelReady || !AmapLocation.h(location)) {
            return;
        }
        this.lastLocation = location;
        // Passing through onLocation records the location as the latest fix when it is an
        // AmapLocationExtra and drops the polling request.
        this.onLocation(location, true);
        long now = SystemClock.elapsedRealtime();
        // Only gps locations reach the engine's updateGpsFix, with d_3 as the fix time plus the
        // current elapsed time.
        if ("gps".equals(location.a)) {
            AppContext.iodEngine.updateGpsFix(location.d_3, SystemClock.elapsedRealtime(), location.f, location.g, location.h, location.i, location.j, location.k);
        }

        int scene;
        int nowValue;
        // A gps location counts as reliable when k is at most 10 and i is at least 2.8. When the
        // filter is enabled and allowCarrier770 is set, a c of 770 disqualifies it.
        // PollingIodDiscern.isGpsFix applies the same test.
        boolean gpsReliable = "gps".equals(location.a) && location.k <= 10.0F && location.i >= 2.8
                && (!StringUtils.isFilterEnabled() || location.c != 770 || !this.allowCarrier770);
        // A reliable gps fix gives scene 2 with confidence 100, sent to the native engine, and
        // removes the polling request and both provider listeners.
        if (gpsReliable) {
            scene = 2;
            nowValue = 100;
            this.setIodState(2, now, 100, true);
            this.removeRequest();
            if (this.satelliteListening) {
                ((SettingsProvider) AppContext.providers.gnss()).removeStatusListener(this.satelliteRequest);
                this.satelliteListening = false;
            }
            if (this.clockListening) {
                ((SettingsProvider) AppContext.providers.gnss()).removeMeasurementsListener(this.clockRequest);
                this.clockListening = false;
            }
        } else {
            // Any other location keeps the status listener added; 90 is the confidence reported
            // for scenes 3 and 4.
            if (!this.satelliteListening && this.locationListener != null) {
                ((SettingsProvider) AppContext.providers.gnss()).addStatusListener(this.satelliteRequest, this.locationListener);
                this.satelliteListening = true;
            }
            nowValue = 90;
            // Fresh-state branch: the stored pair is reused and, for scenes 0 and 1, refined when
            // ensureSatelliteData finds a fix under 3000 ms old.
            if (now - this.stateTime <= (long) (this.windowMs + 3000)) {
                // The last discerned state is still fresh enough to reuse.
                scene = this.iodState;
                int iodtmp = this.iodValue;
                if ((scene == 1 || scene == 0) && this.ensureSatelliteData(now)) {
                    String p = this.lastFixLocation.sourceType;
                    String q = this.lastFixLocation.sourceSubType;
                    // Refinement order: g("parkInfo") true gives scene 5 with 70, sourceType "3"
                    // with subType "2" gives 3 and with "4" gives 4, both keeping 90, otherwise
                    // the stored value stays; iodState itself is not changed here.
                    boolean hasParking = location.g("parkInfo");
                    if (hasParking) {
                        scene = 5;
                        nowValue = 70;
                    } else if ("3".equals(p) && "2".equals(q)) {
                        scene = 3;
                    } else if ("3".equals(p) && "4".equals(q)) {
                        scene = 4;
                    } else {
                        nowValue = iodtmp;
                    }
                } else {
                    nowValue = iodtmp;
                }
            } else {
                // Stale branch: the stored pair is cleared before a new guess is made.
                this.iodState = -1;
                this.iodValue = -1;
                // A stale, unreliable gps location gets scene -1, which suppresses v, w and the
                // StatusBoard entry below.
                if (!"gps".equals(location.a)) {
                    int iodtmp;
                    decided: {
                        if (this.secondaryEnabled) {
                            if (!this.clockListening && this.locationListener != null) {
                                ((SettingsProvider) AppContext.providers.gnss()).addMeasurementsListener(this.clockRequest, this.locationListener);
                                this.clockListening = true;
                            }
                            if (now - this.stateTime <= (long) (this.windowMs + 3000)) {
                                scene = this.iodState;
                                iodtmp = this.iodValue;
                                break decided;
                            }
                            this.iodState = -1;
                            this.iodValue = -1;
                        }
                        if (LocationState.naviActive && LocationState.sceneId != 7) {
                            CopyOnWriteArraySet listeners = LocationState.listeners;
                        }
                        if (LocationState.naviActive && LocationState.sceneId != 7) {
                            CopyOnWriteArraySet listeners = LocationState.listeners;
                        }
                        // Navigation guess: active navigation outside scene 7 with the guard
                        // active gives scene 2 at 103, otherwise scene 1 at 50; both are sent to
                        // the native engine.
                        if (LocationState.naviActive && LocationState.sceneId != 7 && LocationGuarder.getInstance().guard.isActive()) {
                            scene = 2;
                            iodtmp = 103;
                            this.setIodState(2, now, 103, true);
                        } else {
                            scene = 1;
                            iodtmp = 50;
                            this.setIodState(1, now, 50, true);
                        }
                    }

                    // Example: a network location while not navigating sets 1/50; if the fix from
                    // under 3000 ms ago has sourceType "3" and subType "2", the reported scene is
                    // 3 with 90 while iodState stays 1 and iodValue 50.
                    if (scene != 2 && this.ensureSatelliteData(now)) {
                        String p = this.lastFixLocation.sourceType;
                        String q = this.lastFixLocation.sourceSubType;
                        boolean hasParking = location.g("parkInfo");
                        if (hasParking) {
                            scene = 5;
                            nowValue = 70;
                        } else if ("3".equals(p) && "2".equals(q)) {
                            scene = 3;
                        } else if ("3".equals(p) && "4".equals(q)) {
                            scene = 4;
                        } else {
                            nowValue = iodtmp;
                        }
                    } else {
                        nowValue = iodtmp;
                    }
                } else {
                    scene = -1;
                    nowValue = -1;
                }
            }
        }

        // Scene 1 is upgraded to 0 with 105 when LocationState.matchesScene(appId) holds and the
        // guard is active, and this pair is written natively too.
        if (scene == 1 && LocationState.matchesScene(this.appId) && LocationGuarder.getInstance().guard.isActive()) {
            if (LocationState.naviActive) {
                int currentScene = LocationState.sceneId;
            }
            if (LocationState.naviActive) {
                int currentScene = LocationState.sceneId;
            }
            scene = 0;
            nowValue = 105;
            this.setIodState(0, now, 105, true);
        }

        // Scene 0 is reported as -1 in both extras, while v and w still carry the stored pair; the
        // extra key is spelled "scence".
        location.i("scence", scene == 0 ? -1 : scene);
        location.i("confidence", scene == 0 ? -1 : nowValue);
        location.v = scene == -1 ? -1 : this.iodState;
        location.w = scene == -1 ? -1 : this.iodValue;
        LocationState.handleCommand(this.iodState, this.iodValue, "cmdappiod");
        // Non-extra locations borrow field x and any parkInfo bytes from an AmapLocationExtra
        // received within the last 3000 ms.
        if (!(location instanceof AmapLocationExtra) && this.lastFixLocation != null && now - this.lastFixTime <= 3000L) {
            location.x = this.lastFixLocation.x;
            byte[] parkInfo = (byte[]) this.lastFixLocation.b("parkInfo");
            if (parkInfo != null) {
                location.i("parkInfo", parkInfo);
            }
        }

        // StatusBoard records the stored pair as "iodState,iodValue", e.g. "1,50", unless the
        // scene is -1.
        if (scene != -1) {
            String result = this.iodState + "," + this.iodValue;
            StatusBoard.values.put("iod", result);
        }
    }

    @Override
    public final void onLocationFix(AmapLocation location) {
    }

    /**
     * Stores the pair and, when inset2Hmm is true, passes it to NativeCore.inset_iod_2_hmm under
     * IodEngine.lock; a throwable there is logged and the stored fields stay updated, and
     * stateTime is left unchanged.
     */
    public final void setIodState(int iodStateVal, long now, int iodValue, boolean inset2Hmm) {
        this.iodState = iodStateVal;
        this.iodValue = iodValue;
        if (inset2Hmm) {
            synchronized (IodEngine.lock) {
                try {
                    NativeCore.inset_iod_2_hmm(now, iodStateVal, iodValue);
                } catch (Throwable t) {
                    MapsSupport.logErrorException("a", t);
                }
            }
        }
    }

    /**
     * Returns true only when lastFixLocation exists and is at most 3000 ms old. Otherwise it
     * reports event 100832 if the locator provider is unavailable, and 100830 if the dim provider
     * is disabled or LocationState is unavailable. Failing all three checks, it starts a repeating
     * 3000 ms update request once, guarded by requestActive, and returns false.
     */
    public final boolean ensureSatelliteData(long now) {
        if (now - this.lastFixTime > 3000L || this.lastFixLocation == null) {
            if (!LocatorProvider.instance.isAvailable()) {
                EventReporter2.report(100832);
            } else if (!DimProvider.instance.isEnabled()) {
                EventReporter2.report(100830);
            } else if (!LocationState.available) {
                EventReporter2.report(100830);
            } else if (!this.requestActive && this.locationListener != null) {
                this.iodRequest.intervalMs = 3000;
                this.iodRequest.repeat = true;
                AppContext.locator.requestUpdates(this.iodRequest, false, this.locationListener);
                this.requestActive = true;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Acts only when requestActive is set, so repeated calls remove the request once.
     */
    public final void removeRequest() {
        if (this.requestActive) {
            AppContext.locator.removeUpdates(this.iodRequest);
            this.requestActive = false;
        }
    }
}
