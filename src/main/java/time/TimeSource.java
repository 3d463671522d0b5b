package time;

import android.os.SystemClock;

/** The engine's clock for its event times: elapsed-realtime millis, which wall-clock changes leave alone. */
public final class TimeSource {
    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
