package core;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * Queues an event's record no more often than the interval the caller gives: a record of the same
 * id within the interval of the last one is dropped.
 */
public final class LimitedReporter {
    private final HashMap<Integer, Long> lastReported = new HashMap<>();

    public void reportLimited(int id, long intervalMs, byte[] data) {
        long now = SystemClock.elapsedRealtime();
        synchronized (lastReported) {
            Long last = lastReported.get(id);
            if (last != null && now - last < intervalMs) {
                return;
            }
            lastReported.put(id, now);
        }
        EventReporter2.report(id, data);
    }
}
