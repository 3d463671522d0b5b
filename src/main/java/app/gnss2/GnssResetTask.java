/*
 * Runs as a periodic GNSS-loss report. It builds one '#'-separated record from the tracker's
 * status code, loss start time and session counter. When the status code is not negative, the
 * record also gets satellite counts, scene and location flags, the filter's fields, trace state
 * and battery level, and in some scenes GPS may be reset, as cloud config allows. The record is
 * reported as event 110133. The task then re-posts itself on the tracker's scheduler with a 60 s
 * delay while the tracker is running.
 */
package app.gnss2;

import app.ime.TaggedHolder;

import app.location2.FlagMatcher;
import app.location2.LocationGuarder;

import app.provider.DimProvider;

import app.task.CloudSettings;
import app.task.ConfigStore;

import base.AppContext;
import base.EventReporter2;

import callback.StatusDispatcher;

import dim.LocationDimProvider;

import engine.SettingsProvider;

import env.AppGlobals;

import locate.state.LocationState;

import maps.loader.MapsSupport;

import android.os.BatteryManager;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class GnssResetTask implements Runnable {
    public final GnssTracker tracker;
    /**
     * A value of 2 selects the tunnel-exit reset path in run(). run() sets it to -1 after each
     * report whose status code is not negative.
     */
    public byte resetState;
    /**
     * Wall-clock time of the last reset. The second reset path waits more than 300000 ms (5
     * minutes) after it.
     */
    public long lastResetTime;

    public GnssResetTask(GnssTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        AppContext.clock.getClass();
        long now = System.currentTimeMillis();
        // A negative code (-1, -2 or -3) leaves the record as just the header, the session fields
        // and a trailing '#'.
        int statusCode = GnssTracker.computeStatusCode();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("v3#");
        stringBuffer.append(statusCode);
        stringBuffer.append("#");
        stringBuffer.append(tracker.lossStartTime);
        stringBuffer.append("_");
        // Post-increment, so the record carries the count from before this run: the first run
        // writes 0.
        stringBuffer.append(tracker.sessionCount++);
        stringBuffer.append("#");
        if (statusCode >= 0) {
            int[] counts = tracker.snapshot.buildStatusCounts();
            GnssTracker gnssTracker = tracker;
            gnssTracker.getClass();
            int satelliteInfo = 0;
            if (counts[0] != 0) {
                // 0 when counts[0] is 0 (no fresh snapshot); 1 when some satellite was used in a
                // fix. Otherwise: 2 when there are no satellites, 3 when none has a positive
                // signal, 4 when fewer than three are above 20, and 5 otherwise. For example,
                // counts {-1, 8, 6, 2, 0} take each branch down to counts[3] < 3 and give 4.
                satelliteInfo = counts[0] == 1 ? 1 : counts[1] == 0 ? 2 : counts[2] == 0 ? 3 : counts[3] < 3 ? 4 : 5;
            }
            int scene = LocationState.sceneId;
            ((LocationDimProvider) AppContext.providers.dimProvider()).getClass();
            stringBuffer.append(DimProvider.instance.getState());
            stringBuffer.append(",");
            // Detail fields, comma-joined in this order: scene, foreground flag, active flag,
            // location flag, filter, satelliteInfo, appId and appInfo.
            StringBuilder details = new StringBuilder();
            details.append(scene);
            details.append(",");
            details.append(LocationState.available ? 1 : 0);
            details.append(",");
            ((LocationDimProvider) AppContext.providers.dimProvider()).getClass();
            details.append(DimProvider.instance.isActive() ? 1 : 0);
            details.append(",");
            ((LocationDimProvider) AppContext.providers.dimProvider()).getClass();
            details.append(DimProvider.instance.isLocationOn() ? 1 : 0);
            details.append(",");
            FlagMatcher flagMatcher = LocationGuarder.getInstance().filter;
            // With no filter the field is a single 0. Otherwise it is the filter's five values
            // joined by '-'.
            if (flagMatcher == null) {
                details.append("0");
            } else {
                details.append(flagMatcher.mask + "-" + flagMatcher.low + "-" + flagMatcher.high + "-" + flagMatcher.xValue + "-" + flagMatcher.yValue);
            }
            details.append(",");
            details.append(satelliteInfo);
            details.append(",");
            details.append(LocationState.appId);
            details.append(",");
            details.append(LocationState.appInfo);
            stringBuffer.append(details.toString());
            stringBuffer.append("#");
            // A second snapshot read, which can differ from the first if a satellite update
            // arrived in between.
            int[] latestCounts = tracker.snapshot.buildStatusCounts();
            StringBuilder sb = new StringBuilder();
            // Writes all five counts comma-separated, with no trailing comma, for example
            // -1,8,6,2,0.
            for (int i2 = 0; i2 < 5; i2++) {
                sb.append(latestCounts[i2]);
                if (i2 < 4) {
                    sb.append(",");
                }
            }
            stringBuffer.append(sb.toString());
            stringBuffer.append("#-1#");
            CopyOnWriteArraySet listeners = LocationState.listeners;
            // Wall-clock time in whole seconds.
            stringBuffer.append(now / 1000);
            stringBuffer.append("#");
            boolean tracing = LocationGuarder.getInstance().sensorCache.isTracing();
            int traceFlag = tracing ? 1 : 0;
            stringBuffer.append(tracing ? 1 : 0);
            stringBuffer.append("#");
            AppContext.clock.getClass();
            int intProperty = -1;
            try {
                // The battery capacity percentage. The value stays -1 if the service lookup or the
                // call fails.
                intProperty = ((BatteryManager) AppGlobals.context.getSystemService("batterymanager")).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch (Throwable ignored) {
            }
            stringBuffer.append(intProperty);
            stringBuffer.append("#-1#-1#");
            CopyOnWriteArraySet currentListeners = LocationState.listeners;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("matchTunnel", false);
                jSONObject.put("networktrace", traceFlag != 0);
                jSONObject.put("satelliteinfo", satelliteInfo);
                jSONObject.put("foreground", LocationState.available);
                ((LocationDimProvider) AppContext.providers.dimProvider()).getClass();
                jSONObject.put("locationOn", DimProvider.instance.isLocationOn());
                ((LocationDimProvider) AppContext.providers.dimProvider()).getClass();
                jSONObject.put("permissionOn", DimProvider.instance.isPermissionOn());
            } catch (Exception ignored) {
            }
            stringBuffer.append("-1#");
            // Resets are considered only in scenes 5, 6, 7 and 11. Any exception from the config
            // or the reset calls is swallowed, so reporting still goes on.
            if (scene == 5 || scene == 6 || scene == 7 || scene == 11) {
                try {
                    // On tunnel exit, a reset happens when 'engnssresetup' is 1. If
                    // 'engnssresetall' is also 1, a full-reset status is dispatched instead of
                    // resetting GPS alone.
                    if (resetState == 2) {
                        ConfigStore configStore = CloudSettings.config;
                        if (configStore.getInt(0, "engnssresetup") == 1) {
                            if (configStore.getInt(0, "engnssresetall") == 1) {
                                StatusDispatcher.target.onStatusChanged("gnssreset_all", 0L, 0L, null);
                            } else {
                                ((SettingsProvider) AppContext.providers.gnssProvider()).resetGps();
                            }
                            lastResetTime = now;
                            MapsSupport.logVerbose("gnssloss", "reset gps as come out from tunnel");
                        }
                    } else if (tracker.sessionCount > 1 && now - lastResetTime > 300000) {
                        // Used from the second session on, and only more than 5 minutes after the
                        // last reset. Here 'engnssresetcn' gates the same choice of full reset or
                        // GPS-only reset.
                        ConfigStore configStore2 = CloudSettings.config;
                        if (configStore2.getInt(0, "engnssresetcn") == 1) {
                            if (configStore2.getInt(0, "engnssresetall") == 1) {
                                StatusDispatcher.target.onStatusChanged("gnssreset_all", 0L, 0L, null);
                            } else {
                                ((SettingsProvider) AppContext.providers.gnssProvider()).resetGps();
                            }
                            lastResetTime = now;
                            MapsSupport.logVerbose("gnssloss", "reset gps as iod 2");
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // Cleared after every non-negative-status run, so a value of 2 is acted on in one run
            // at most.
            this.resetState = (byte) -1;
        }
        EventReporter2.report(110133, stringBuffer.toString().getBytes());
        GnssTracker owner = this.tracker;
        TaggedHolder scheduler = owner.scheduler;
        // Not re-posted once stop() has cleared running, which ends the 60 s cycle.
        if (scheduler != null && owner.running) {
            scheduler.postTaskDelayed(60000, owner.resetTask);
        }
    }
}
