package app.location;

import android.os.Looper;

import app.extra.AmapLocationExtra;
import app.ime.TaggedHolder;
import app.location.filter.FilterConfig;
import app.location.message.MessageHandler;
import app.request.CellRequestCallback;
import app.timed.TimedCallback;

import cellstatus.CellStatusSource;

import com.amap.location.support.bean.location.AmapLocation;

import core.AppContext;

import looper.LooperRef;

import maps.loader.MapsSupport;

import scan.Fingerprint;

import service.ServiceFactory;

import wifiapi.WifiSource;

import java.util.ArrayList;

/**
 * The network-location engine. On its worker thread it takes the client's rounds (message 2, arg1
 * the work type) and removals (message 4); for each round its context (EntryLocationEffect) scans
 * the cells and access points, and the fingerprint goes to the location manager
 * (netloc.NetworkLocationManager), which locates it from its cache or the server. Each fix is kept
 * as lastExtra and handed to the attached requests, each on its own thread; while a repeating
 * request remains, the next round follows after the shortest interval.
 */
public final class GnssMonitor extends LocationController implements MessageHandler {
    // lock (guarding worker and listener) and listener are LocationController's.
    /** The worker's handler holder: first its handler, second its thread's callback. */
    public volatile TaggedHolder worker;
    public volatile AmapLocationExtra lastExtra;
    /** The local filter's configuration (a FilterConfig). */
    public final Object filterConfig = new FilterConfig();
    public final CellStatusSource cellSource;
    public final WifiSource wifiSource;
    public volatile netloc.NetworkLocationManager locator;
    public volatile EntryLocationEffect context;
    /** The attached requests: {TimedCallback, CellRequestCallback}. */
    private final ArrayList<Object[]> requests = new ArrayList<>();
    private boolean located;
    /** The listener that ends the context's Wi-Fi scans, taken off the Wi-Fi source at stop. */
    private WifiScanListener scanListener;
    private final Runnable nextRound = new Runnable() {
        @Override
        public void run() {
            EntryLocationEffect current = context;
            if (current != null && stateCode() == 1) {
                current.startRound();
            }
        }
    };

    public GnssMonitor(CellStatusSource cellSource, WifiSource wifiSource) {
        this.cellSource = cellSource;
        this.wifiSource = wifiSource;
    }

    /** Starts the worker and the location manager on the default callback's thread. */
    public void start() {
        lock.writeLock().lock();
        try {
            if (worker != null) {
                return;
            }
            worker = ((ServiceFactory) AppContext.serviceFactory).create(AppContext.defaultCallback, this);
            locator = new netloc.NetworkLocationManager(new LooperRef((Looper) AppContext.defaultCallback.target));
            listener = new netloc.NetworkLocationManager.Listener() {
                @Override
                public void onLocation(Fingerprint fingerprint, AmapLocation location) {
                    onFix(location);
                }
            };
            locator.listener = listener;
            context = new EntryLocationEffect(this);
            if (wifiSource != null) {
                // Each scan's results end the context's Wi-Fi scan before its timeout.
                scanListener = new WifiScanListener(context, 0);
                wifiSource.startMonitoring(scanListener, AppContext.defaultCallback);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void stop() {
        lock.writeLock().lock();
        try {
            if (context != null) {
                context.stop();
            }
            if (locator != null) {
                locator.listener = null;
            }
            if (wifiSource != null) {
                wifiSource.stopMonitoring(scanListener);
            }
            listener = null;
            worker = null;
            locator = null;
            context = null;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /** The work type: 1 while a repeating request is attached (continuous work), else 0. */
    public int stateCode() {
        synchronized (requests) {
            for (Object[] request : requests) {
                if (((TimedCallback) request[0]).repeat) {
                    return 1;
                }
            }
            return 0;
        }
    }

    /** Attaches a request whose fixes go to callback on thread; a request attached again is kept once. */
    public void attach(TimedCallback callback, CellRequestCallback thread) {
        synchronized (requests) {
            detach(callback);
            requests.add(new Object[] {callback, thread});
        }
    }

    public void detachRequest(TimedCallback callback) {
        synchronized (requests) {
            detach(callback);
        }
    }

    private void detach(TimedCallback callback) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i)[0] == callback) {
                requests.remove(i);
            }
        }
    }

    @Override
    public void handleMessage(Object obj, int what, int arg1, int arg2) {
        netloc.NetworkLocationManager current = locator;
        EntryLocationEffect scans = context;
        if (current == null || scans == null) {
            return;
        }
        switch (what) {
            case 2:
                current.workState.workType = arg1;
                scans.startRound();
                return;
            case 4:
                current.workState.workType = arg1;
                synchronized (requests) {
                    if (!requests.isEmpty()) {
                        return;
                    }
                }
                scans.stop();
                worker.removeCallback(nextRound);
                return;
            default:
        }
    }

    /** Has the location manager locate a fingerprint: the first one as a first fix. */
    public void locate(Fingerprint fingerprint) {
        netloc.NetworkLocationManager current = locator;
        if (current != null) {
            current.responseHandler.send(located ? 1 : 0, fingerprint);
            located = true;
        }
    }

    /**
     * A fix (or null: none could be had) from the location manager: kept and handed to each
     * request whose interval has passed; a request that doesn't repeat is then detached.
     */
    public void onFix(AmapLocation location) {
        long now = System.currentTimeMillis();
        final AmapLocationExtra fix = location != null && location.isValid() ? new AmapLocationExtra(location, now) : null;
        if (fix != null) {
            lastExtra = fix;
        } else {
            MapsSupport.logInfo("nlcontext", "nl no fix");
        }
        long interval = Long.MAX_VALUE;
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                final TimedCallback callback = (TimedCallback) requests.get(i)[0];
                Object attached = requests.get(i)[1];
                service.CellRequestCallback thread = attached != null ? (service.CellRequestCallback) attached : AppContext.defaultCallback;
                if (callback.repeat) {
                    interval = Math.min(interval, Math.max(callback.intervalMs, 1000L));
                }
                if (now - callback.timestamp < callback.intervalMs) {
                    continue;
                }
                callback.timestamp = now;
                ((ServiceFactory) AppContext.serviceFactory).create(thread, null).postTask(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(fix);
                    }
                });
                if (!callback.repeat) {
                    requests.remove(i);
                }
            }
        }
        TaggedHolder current = worker;
        if (current != null && interval != Long.MAX_VALUE) {
            current.removeCallback(nextRound);
            current.postTaskDelayed(interval, nextRound);
        }
    }
}
