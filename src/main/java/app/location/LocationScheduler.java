package app.location;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.ime.TaggedHolder;

/**
 * The network-location scheduler ("nlsche"): it asks the engine for a location every period
 * milliseconds. A period of 24 hours or more means no periodic requests.
 */
public final class LocationScheduler {
    public final Object observer = new Object();
    /** The request timeout: its task holds the timeout runnable and the handler it is posted on. */
    public final NetworkLocator.Timer timeout = new NetworkLocator.Timer();
    public final Engine engine;
    public final Settings settings = new Settings();
    public volatile int period = 86400000;
    /** Callers waiting for the next location. */
    public final List<Object> pending = new ArrayList<>();

    public LocationScheduler(NetworkLocator locator) {
        engine = new Engine(locator);
    }

    public int pendingCount() {
        synchronized (pending) {
            return pending.size();
        }
    }

    /** Asks for a location now, with the period unchanged. */
    public void refresh() {
        restartTimer(this);
        engine.request(0, false);
    }

    /** Posts the timeout task again, a full period from now. */
    public static void restartTimer(LocationScheduler scheduler) {
        Object task = scheduler.timeout.task;
        if (task instanceof TaggedHolder) {
            TaggedHolder holder = (TaggedHolder) task;
            TaggedHolder handler = (TaggedHolder) holder.second;
            Runnable runnable = (Runnable) holder.first;
            handler.removeCallback(runnable);
            handler.postTaskDelayed(scheduler.period, runnable);
        }
    }

    public static void clearPending(LocationScheduler scheduler) {
        synchronized (scheduler.pending) {
            scheduler.pending.clear();
        }
        scheduler.engine.pendingRequests.clear();
    }

    public static final class Settings {
        /** The local filter's configuration, an app.location.filter.FilterConfig. */
        public volatile Object filter;
    }

    /**
     * The request engine: one request at a time, retried, scanned for and expired through tasks on
     * its handler. handlerLock guards handler, which shutdown sets to null.
     */
    public static final class Engine {
        public final NetworkLocator locator;
        public final ReentrantReadWriteLock handlerLock = new ReentrantReadWriteLock();
        public volatile TaggedHolder handler;
        public volatile boolean running;
        public volatile boolean requested;
        public volatile boolean waiting;
        /** Whether the last request asked for sensor assistance, and in which mode. */
        public volatile boolean useFps;
        public volatile int mode;
        public final List<Object> pendingRequests = new ArrayList<>();
        public final NetworkLocator.Timer delay = new NetworkLocator.Timer();
        public final Runnable retryTask = new Runnable() {
            @Override
            public void run() {
                if (running && !waiting) {
                    request(mode, useFps);
                }
            }
        };
        public final Runnable scanTask = new Runnable() {
            @Override
            public void run() {
                waiting = false;
            }
        };
        public final Runnable expireTask = new Runnable() {
            @Override
            public void run() {
                requested = false;
                waiting = false;
            }
        };

        public Engine(NetworkLocator locator) {
            this.locator = locator;
        }

        /** Starts a request in mode (1 = sensor-assisted), unless one is already under way. */
        public void request(int mode, boolean useFps) {
            this.mode = mode;
            this.useFps = useFps;
            running = true;
            if (requested) {
                return;
            }
            requested = true;
            waiting = true;
            handlerLock.readLock().lock();
            try {
                if (handler != null) {
                    handler.postTask(scanTask);
                }
            } finally {
                handlerLock.readLock().unlock();
            }
        }

        /** Stops periodic requests; the one under way may still finish. */
        public void cancel() {
            running = false;
            TaggedHolder current = handler;
            if (current != null) {
                current.removeCallback(retryTask);
            }
        }

        /** Stops the sensor updates the requests used. */
        public void stopUpdates() {
            useFps = false;
            FpsSensorManager.getInstance().unregisterSensors();
        }
    }
}
