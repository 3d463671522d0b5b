package core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Reports an event after a delay. Scheduling an id again before its report ran replaces the
 * pending one, so a report scheduled on every fix fires only once the fixes have stopped for the
 * whole delay.
 */
public final class ScheduledReporter {
    private final HashMap<Integer, Runnable> pending = new HashMap<>();
    private Handler handler;

    public synchronized void scheduleReport(final int id, long delayMs, final byte[] data) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        Runnable old = pending.remove(id);
        if (old != null) {
            handler.removeCallbacks(old);
        }
        Runnable report = new Runnable() {
            @Override
            public void run() {
                synchronized (ScheduledReporter.this) {
                    pending.remove(id);
                }
                if (data == null) {
                    EventReporter2.report(id);
                } else {
                    EventReporter2.report(id, data);
                }
            }
        };
        pending.put(id, report);
        handler.postDelayed(report, delayMs);
    }
}
