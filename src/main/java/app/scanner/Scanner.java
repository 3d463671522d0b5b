package app.scanner;

import app.throttle.ScanThrottle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's scan throttles as the collection's resume resets them (InitTask case 5, under
 * LockHolder.lock): each one's count, time and busy flag cleared and its scan restarted, as the
 * end of its own period does (TaskRunnable case 13).
 */
public final class Scanner {
    public static final CopyOnWriteArrayList<ScanThrottle> throttles = new CopyOnWriteArrayList<>();

    private Scanner() {
    }

    public static void reset() {
        for (ScanThrottle throttle : throttles) {
            throttle.count = 0;
            throttle.lastTime = 0L;
            throttle.busy = false;
            throttle.restart();
        }
    }
}
