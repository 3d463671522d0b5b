/*
 * Holds shared tracking state: a default and a last location, a task cache, a queue holder and an
 * upload buffer, plus a static instance and lock for shared access.
 */
package app.location.track;

import app.tasks.TaskCache;

import app.util.holder.StateHolder;

import com.amap.location.support.bean.location.AmapLocation;

import upload.UploadBufferBuilder;

import java.util.ArrayList;

public final class LocationTracker {
    public final AmapLocation defaultLocation = new AmapLocation("gps", 0, -999);
    public AmapLocation lastLocation;
    public final TaskCache cache;
    public final StateHolder queue;
    public final UploadBufferBuilder buffer;
    public int count;
    public static volatile LocationTracker instance;
    public static final Object lock = new Object();

    public LocationTracker() {
        TaskCache locationCache = new TaskCache(2);
        StateHolder locationPoolHolder = new StateHolder(5, false);
        // Both lists are created up front, so users of the queue need no null check on first and
        // third.
        locationPoolHolder.first = new ArrayList<>();
        locationPoolHolder.third = new ArrayList<>();
        queue = locationPoolHolder;
        cache = locationCache;
        buffer = new UploadBufferBuilder(2048, 0);
    }
}
