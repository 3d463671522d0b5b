/*
 * Runnable posted for a GpsLocationController that performs one of two timeout actions, chosen by
 * the mode given at construction. Mode 0 reports an event and, if the controller's tracker is
 * idle, starts a GNSS-loss session on it. It then drops the controller's pending cache heartbeat.
 * Any other mode handles a soft GNSS timeout. It notifies the speed filter's algorithm manager
 * only on the first run that finds the filter inactive, then marks the filter active.
 */
package app.gps;

import gnss.algo.GnssAlgoManager;
import assist.AssistConfig;
import gnss.assist.Timeout;
import core.AppContext;
import core.EventReporter;
import coroutine.CoroutineUtils;
import app.location.filter.SpeedFilter;
import app.gnss2.GnssTracker;
import service.CellRequestCallback;
import settings.SettingsProvider;
import maps.loader.MapsSupport;

public final class GnssTimeoutTask implements Runnable {
    public final int mode;
    public final GpsLocationController manager;

    public GnssTimeoutTask(GpsLocationController controller, int i) {
        this.mode = i;
        this.manager = controller;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                EventReporter.report(110103, null);
                GnssTracker gnssTracker = this.manager.gpsFilter;
                // The loss start time, session count, snapshot registration and reset timer are
                // set up only on the idle-to-running change. Runs while already running skip this
                // and just keep the flag set.
                if (!gnssTracker.running) {
                    gnssTracker.lossStartTime = System.currentTimeMillis();
                    gnssTracker.sessionCount = 0;
                    ((SettingsProvider) AppContext.providers.current()).register(gnssTracker.snapshot, (CellRequestCallback) gnssTracker.scheduler.second);
                    int computeStatusCode = GnssTracker.computeStatusCode();
                    gnssTracker.scheduler.removeCallback(gnssTracker.resetTask);
                    // Removing the task first leaves a single pending reset. A negative status
                    // code posts it with no delay, any other code 2000 ms later.
                    gnssTracker.scheduler.postTaskDelayed(computeStatusCode < 0 ? 0 : 2000, gnssTracker.resetTask);
                    MapsSupport.logInfo("gnssloss", "gnss gpsloss start: " + gnssTracker.lossStartTime);
                }
                gnssTracker.running = true;
                GpsLocationController gpsLocationController = this.manager;
                AppContext.scheduler.remove(gpsLocationController.cacheCallback);
                MapsSupport.logInfo("gpsloc", "request-heartbeat remove");
                return;
            default:
                // The whole soft-timeout branch is skipped while the coroutine state is 2 or 3.
                if (2 != CoroutineUtils.getState() && 3 != CoroutineUtils.getState()) {
                    MapsSupport.logInfo("gpsloc", "soft gnss timeout");
                    SpeedFilter speedFilter = this.manager.gpsFusionDetector;
                    boolean enabled = AssistConfig.enabled;
                    if (!enabled) {
                        return;
                    }
                    int i = 2;
                    GnssAlgoManager gnssAlgoManager = null;
                    // sendMessage(2, 1, guard) goes out only if the filter was inactive, a sink
                    // exists and it has started. active is set true afterwards in every case, so
                    // later runs send nothing.
                    if (!speedFilter.active && (gnssAlgoManager = speedFilter.locationSink) != null) {
                        Timeout timeout = speedFilter.speedHistoryGuard;
                        if (gnssAlgoManager.started) {
                            gnssAlgoManager.sendMessage(i, 1, timeout);
                        }
                    }
                    speedFilter.active = true;
                    return;
                }
        }
    }
}
