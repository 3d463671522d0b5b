package request;

import android.os.SystemClock;

/**
 * A fix request that the phone-state router (kind 6) asks for at most once every 10 s:
 * lastRequestTime is the elapsed-realtime millis of the last one.
 */
public abstract class ThrottledRequest {
    public volatile long lastRequestTime;

    public abstract void request(int type);

    public static void requestFix(ThrottledRequest target, int type) {
        target.lastRequestTime = SystemClock.elapsedRealtime();
        target.request(type);
    }
}
