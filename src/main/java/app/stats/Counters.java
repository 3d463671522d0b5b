package app.stats;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Named event counters of the location engine, e.g. "nlls" for a network location that succeeded
 * and "nllf" for one that failed.
 */
public final class Counters {
    public static final Counters instance = new Counters();

    private final ConcurrentHashMap<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    public void increment(String name) {
        AtomicInteger count = counts.get(name);
        if (count == null) {
            AtomicInteger fresh = new AtomicInteger();
            count = counts.putIfAbsent(name, fresh);
            if (count == null) {
                count = fresh;
            }
        }
        count.incrementAndGet();
    }

    public int get(String name) {
        AtomicInteger count = counts.get(name);
        return count == null ? 0 : count.get();
    }
}
