/*
 * Holds one shared guard, built lazily by getInstance with double-checked locking on lock. start
 * posts guardRunnable on holder with a 3000 ms delay and registers locationListener with
 * LocationState, and stop removes both. The started flag makes a repeated call to either a no-op.
 * Both methods are synchronized on the instance, so they cannot interleave.
 */
package app.location2;

import app.bluetooth.ibeacon.CardPaddingHelper;
import app.callback.ServiceToken;
import app.event.EventRouter;
import app.ime.TaggedHolder;
import app.task.CloudSettings;
import app.task.TaskRunnable;

import core.AppContext;

import service.CellRequestCallback;
import service.ServiceFactory;

import gnss.algo.SceneListener;

import java.util.concurrent.CopyOnWriteArraySet;

import locate.state.LocationState;

import maps.loader.MapsSupport;

public final class LocationGuarder {
    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed guard.
     */
    public static volatile LocationGuarder instance;
    public static final Object lock = new Object();

    public final TaggedHolder holder;
    public final EventRouter sensorCache;
    /** sensorCache (the car or ride source's router) under the names IodDiscern and the guard check read it by. */
    public final EventRouter guard;
    public final EventRouter checker;
    public final TaskRunnable guardRunnable;
    public final SceneListener locationListener;
    public FlagMatcher filter;
    public CardPaddingHelper helper;
    public volatile boolean started;
    public int state;
    public long lastStartTime;
    public long lastFixTime;
    /** When the last check saw a failure; a success clears it to 0 (TaskRunnable case 9). */
    public long lastFailureTime;
    /** The last check's result, replaced whole on every check. */
    public GuardStatus status;

    public LocationGuarder() {
        this.state = -1;
        this.guardRunnable = new TaskRunnable(this, 9);
        this.locationListener = new SceneListener(this, 1);

        ServiceToken serviceToken = AppContext.serviceToken;
        CellRequestCallback callback = AppContext.defaultCallback;
        // The service token is cast to ServiceFactory to build holder, which start and stop use to
        // post and cancel guardRunnable.
        this.holder = ((ServiceFactory) serviceToken).create(callback, null);
        this.sensorCache = new EventRouter();
        // One router object backs all three fields, so the mode switch in start is seen through
        // each name.
        this.guard = this.checker = this.sensorCache;
        MapsSupport.logInfo("LocationGuarder", "con");
    }

    public static LocationGuarder getInstance() {
        if (LocationGuarder.instance == null) {
            synchronized (LocationGuarder.lock) {
                if (LocationGuarder.instance == null) {
                    LocationGuarder.instance = new LocationGuarder();
                }
            }
        }

        return LocationGuarder.instance;
    }

    public final synchronized void start(CardPaddingHelper filter) {
        SceneListener listener;
        // A repeated start returns here, which keeps the first helper and leaves the queued check
        // alone.
        if(this.started) {
            return;
        }

        this.started = true;
        this.helper = filter;
        CloudSettings.instance.setValue(20, "weak_linkscore");
        // Cancelling before posting means a restart cannot leave an earlier run of guardRunnable
        // queued.
        this.holder.removeCallback(this.guardRunnable);
        this.holder.postTaskDelayed(3000L, this.guardRunnable);
        this.sensorCache.switchMode(LocationState.sceneId);
        listener = this.locationListener;
        if (listener != null) {
            LocationState.listeners.add(listener);
        }
        MapsSupport.logVerbose("LocationGuarder", "start");
    }

    public final synchronized void stop() {
        CopyOnWriteArraySet listeners;
        if(!this.started) {
            return;
        }

        this.started = false;
        SceneListener listener2 = this.locationListener;
        // start adds the listener only when it is non-null, so only a non-null listener is removed
        // here.
        if (listener2 == null) {
            listeners = LocationState.listeners;
        } else {
            listeners = LocationState.listeners;
            listeners.remove(listener2);
        }

        // Drops any queued run of guardRunnable; the helper field keeps the value start gave it.
        this.holder.removeCallback(this.guardRunnable);
        MapsSupport.logVerbose("LocationGuarder", "stop");
    }

}
