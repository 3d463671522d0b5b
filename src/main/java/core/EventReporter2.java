package core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The engine's statistics tunnel: report(id) counts an event in counts, report(id, data) queues a
 * record in events; both are kept here for the statistics uploader (instance).
 */
public abstract class EventReporter2 {
    public static final ConcurrentHashMap<Integer, AtomicInteger> counts = new ConcurrentHashMap<>();
    public static final List<Object[]> events = new ArrayList<>();
    /** Reports events after a delay, a later schedule of the same id replacing the pending one. */
    public static final ScheduledReporter reporter = new ScheduledReporter();
    /** Reports an event at most once per interval of its own. */
    public static final LimitedReporter sink = new LimitedReporter();
    /** The uploader of what is queued here, once the engine has one; flush() sends it now. */
    public static volatile Uploader instance;

    public interface Uploader {
        void flush();
    }

    public static void report(int id) {
        AtomicInteger count = counts.get(id);
        if (count == null) {
            AtomicInteger fresh = new AtomicInteger();
            count = counts.putIfAbsent(id, fresh);
            if (count == null) {
                count = fresh;
            }
        }
        count.incrementAndGet();
    }

    public static void report(int id, byte[] data) {
        synchronized (events) {
            events.add(new Object[]{id, data});
        }
    }

    /** report(id) under the name the routing and the algorithms count events by. */
    public static void reportEvent(int id) {
        report(id);
    }

    /** report(id, data) under the names the routing and the algorithms queue records by. */
    public static void reportData(int id, byte[] data) {
        report(id, data);
    }

    public static void reportEventData(int id, byte[] data) {
        report(id, data);
    }
}
