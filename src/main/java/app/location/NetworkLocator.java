package app.location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.callbacks.RequestQueue;
import app.ime.TaggedHolder;

/**
 * The network locator: sends fingerprint requests to the location server and posts the parsed
 * replies (message 3) or failures (message 2) to its worker handler. handlerLock guards handler,
 * which shutdown sets to null.
 */
public final class NetworkLocator {
    /** Hub subscriber that follows network-state changes for every locator. */
    public static final Object stateObserver = new Object();

    public final ReentrantReadWriteLock handlerLock = new ReentrantReadWriteLock();
    public volatile TaggedHolder handler;
    /** The retry timer: its task holds the retry runnable and the handler it is posted on. */
    public final Timer retry = new Timer();
    public final Batcher batcher = new Batcher();
    public volatile ResultCache cache = new ResultCache();
    /** Requests sent and not answered yet. */
    public final RequestQueue pending = new RequestQueue();
    public volatile Scanner scanner;
    public volatile Object scanListener;
    /** The last error code reported, 0 for none. */
    public volatile int lastError;

    public void reportError(int code) {
        lastError = code;
    }

    /** A delayed task: a TaggedHolder whose first is the runnable and second the handler. */
    public static final class Timer {
        public volatile Object task;
    }

    /** Collects items and flushes them together on the worker handler. */
    public static final class Batcher {
        public final List<Object> items = new ArrayList<>();
        public volatile TaggedHolder handler;
        public volatile boolean closed;
        public final Runnable flushTask = new Runnable() {
            @Override
            public void run() {
                synchronized (items) {
                    items.clear();
                }
            }
        };
    }

    /** Recent results by fingerprint key; guarded by its own monitor. */
    public static final class ResultCache {
        public final Map<Object, Object> entries = new HashMap<>();
        public int count;
        public boolean dirty;
    }

    /** The scan that feeds the next request; guarded by its own monitor. */
    public static final class Scanner {
        public Object callback;
        public Object request;
        public Object job;
    }
}
