/*
 * Filters a stream of locations from several sources ranked by their A value, so that a
 * lower-ranked source cannot replace a higher one within intervalMillis of the last accepted fix.
 * Each accepted fix restarts a timeout task on the shared handler. restart() clears the state and
 * calls onTimeout, and subclasses receive accepted locations through onAcceptedLocation.
 */
package app.location.provider;

import app.ime.LocationRequestConfig;
import app.ime.TaggedHolder;
import app.task.TaskRunnable;
import app.throttle.ScanThrottle;

import android.os.SystemClock;

import core.AppContext;

import com.amap.location.support.bean.location.AmapLocation;

import maps.loader.MapsSupport;

import services.CellRequestCallback;
import services.ServiceFactory;

public abstract class LocationFilter extends ScanThrottle {

    public final long intervalMillis;
    public final TaggedHolder handler;

    public int lastLocationType = 0;
    public long lastFixTime = 0;
    public boolean pendingFix;
    public final TaskRunnable timeoutTask = new TaskRunnable(this, 13);

    public LocationFilter(long intervalMillis, CellRequestCallback callback) {
        this.intervalMillis = intervalMillis;
        handler = ((ServiceFactory) AppContext.serviceFactory).createHandler(callback, new LocationRequestConfig(this, 5));
    }

    public abstract void onAcceptedLocation(AmapLocation location);

    public abstract void onLocationUpdate(AmapLocation location);

    public abstract void onTimeout();

    /**
     * The timeout task (TaskRunnable kind 13, a throttle's period end) cleared the throttle's
     * names; the filter forgets its last fix the same way and tells the subclass.
     */
    @Override
    public final void restart() {
        lastLocationType = 0;
        lastFixTime = 0;
        pendingFix = false;
        onTimeout();
    }

    public final void filterLocation(AmapLocation location) {
        AppContext.timeSource.getClass();
        long now = SystemClock.elapsedRealtime();

        // Take intervalMillis 1000 and a last accepted type 2 at time 0. A type 1 location at 500
        // ms is dropped. At 1500 ms it is accepted if pendingFix is clear; otherwise it is delayed
        // 2000 ms as message 2, unless 4000 ms have passed.
        if (location.A < lastLocationType && now - lastFixTime < intervalMillis) {
            return;
        }

        // Any earlier delayed location is cancelled first, so only the newest one can come back.
        handler.removeMessages2(2);
        if (!pendingFix || location.A >= lastLocationType || now - lastFixTime >= intervalMillis * 4) {
            lastLocationType = location.A;
            lastFixTime = now;
            pendingFix = false;
            // Removing before reposting makes the timeout count from this latest fix.
            handler.removeCallback(timeoutTask);
            handler.postTaskDelayed(intervalMillis, timeoutTask);
            onAcceptedLocation(location);
        } else {
            MapsSupport.logInfo("prilocfilter", location.A + " loc wait 1sec");
            handler.sendDelayedWithArgs(2, 0, location, 2000L);
        }
    }
}
