/*
 * Watches location-state events and asks the parent manager to restart GNSS. It does this on event
 * 1, while LocationState.available is set, once timeoutMs has passed since lastFix. It then
 * reports event 100769 and logs the retry. The parent adds this watcher to LocationState.observers
 * when GPS listening starts and removes it when no requests remain.
 */
package location.manager;

import android.os.SystemClock;

import core.EventReporter2;
import locate.state.LocationState;
import locate.state.LocationStateObserver;
import maps.loader.MapsSupport;

/**
 * 监听位置状态并在GNSS定位超时后重启GNSS定位
 */
public final class GllTimeoutWatcher implements LocationStateObserver {

    public final ProviderLocationManager parent;

    public final long timeoutMs;

    public long lastFix;

    public long lastRestart;

    public GllTimeoutWatcher(ProviderLocationManager parent, long timeoutMs) {
        this.parent = parent;
        this.lastRestart = this.lastFix = 0;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public long getFlags() {
        return 1L;
    }

    @Override
    public void onEvent(int event) {
        switch (event) {
            case 1:
                if (!LocationState.available) {
                    return;
                }
                // The gap is measured on the elapsed-realtime clock, so wall-clock changes don't
                // affect it. With timeoutMs 5000, a restart fires once 5000 ms or more have passed
                // since lastFix.
                if (SystemClock.elapsedRealtime() - lastFix >= timeoutMs) {
                    parent.restartGps();
                    EventReporter2.reportEvent(100769);
                    lastRestart = SystemClock.elapsedRealtime();
                    MapsSupport.logInfo(parent.tag, "gnss lose " + "retryStart");
                }
                break;
            default:
        }
    }
}
