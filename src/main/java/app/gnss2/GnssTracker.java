/*
 * Tracks a GNSS loss session. It owns the satellite snapshot, the periodic report task and a
 * scheduler created from the given config. running marks an active session: stop() removes the
 * pending task and unregisters the snapshot, and GnssResetTask re-posts itself only while running
 * is true. computeStatusCode gives the code that opens each report.
 */
package app.gnss2;

import app.ime.TaggedHolder;

import app.provider.DimProvider;
import app.provider.LocatorProvider;

import base.AppContext;

import dim.LocationDimProvider;

import engine.SettingsProvider;

import helpers.CoroutineUtils;

import maps.loader.MapsSupport;

import service.CellRequestCallback;
import service.ServiceFactory;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class GnssTracker {
    public final GnssResetTask resetTask;

    public final SatelliteSnapshot snapshot;
    /**
     * Written into every report header next to the session counter.
     */
    public long lossStartTime;
    /**
     * Incremented by each report run.
     */
    public int sessionCount;
    public boolean running;
    public final TaggedHolder scheduler;

    public GnssTracker(CellRequestCallback config) {
        this.running = false;
        new ArrayList<>();
        new ArrayList<>();
        new ReentrantReadWriteLock();
        this.resetTask = new GnssResetTask(this);
        this.snapshot = new SatelliteSnapshot();
        // Time 0 makes the snapshot count as stale, since now - 0 is at least 5000, until the
        // first satellite update arrives.
        this.snapshot.lastUpdateTime = 0L;
        this.scheduler = ((ServiceFactory) AppContext.serviceFactory).create(config, null);
    }

    /**
     * Returns -1 when the locator is not ready, -2 when the dim provider is unavailable, and -3
     * when GPS is off. Otherwise it returns currentLevel() + 10, or 0 when the level is -1; for
     * example, level 2 gives 12.
     */
    public static int computeStatusCode() {
        ((SettingsProvider) AppContext.providers.gnssProvider()).getClass();
        if (LocatorProvider.instance.isReady()) {
            ((LocationDimProvider) AppContext.providers.dimProvider()).getClass();
            if (!DimProvider.instance.isAvailable()) {
                return -2;
            }

            if (!((SettingsProvider) AppContext.providers.gnssProvider()).isGpsEnabled()) {
                return -3;
            }

            return CoroutineUtils.currentLevel() != -1 ? CoroutineUtils.currentLevel() + 10 : 0;
        }


        return -1;
    }

    /** Ends a loss session when a fix passes the controller: stop() under the controller's name. */
    public final void reset() {
        stop();
    }

    public final void stop() {
        // Only a running tracker has a task and a listener to remove. running is cleared either
        // way.
        if (this.running) {
            this.scheduler.removeCallback(this.resetTask);
            ((SettingsProvider) AppContext.providers.gnssProvider()).removeSatelliteListener(this.snapshot);
            MapsSupport.logInfo("gnssloss", "gnss gpsloss stop: " + this.lossStartTime);
        }
        this.running = false;
    }
}
