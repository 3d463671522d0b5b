package tracking;

import android.os.SystemClock;

/**
 * Notes that a system GNSS or cell callback has just delivered data to the engine, so that a
 * watcher can tell a live source from a silent one.
 */
public final class EventTracker {
    /** Elapsed-realtime ms of the last delivery, 0 before any. */
    public static volatile long lastTrackTime;
    /** How many deliveries were noted. */
    public static volatile long trackCount;

    private EventTracker() {
    }

    public static void track() {
        lastTrackTime = SystemClock.elapsedRealtime();
        trackCount++;
    }
}
