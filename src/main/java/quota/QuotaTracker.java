package quota;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts the online requests sent, per protocol version. */
public final class QuotaTracker {
    private static final QuotaTracker INSTANCE = new QuotaTracker();

    private final ConcurrentHashMap<Integer, AtomicInteger> counts = new ConcurrentHashMap<>();

    public static QuotaTracker instance() {
        return INSTANCE;
    }

    public void note(int version) {
        counts.computeIfAbsent(version, v -> new AtomicInteger()).incrementAndGet();
    }

    public int count(int version) {
        AtomicInteger count = counts.get(version);
        return count == null ? 0 : count.get();
    }
}
