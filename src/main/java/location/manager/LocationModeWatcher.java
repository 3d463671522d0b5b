/*
 * Reacts to mode-change event 1 while the parent is listening. With GPS off, it only marks a
 * pending change. The next event with GPS on clears the mark and restarts GNSS through the parent.
 * The parent seeds pendingChange and sets registered when it adds or removes this listener.
 */
package location.manager;

import app.provider.LocatorProvider;
import events.ModeChangeListener;
import maps.loader.MapsSupport;

import org.json.JSONObject;

/**
 * 位置模式变化触发监听
 */
public final class LocationModeWatcher implements ModeChangeListener {
    public final ProviderLocationManager parent;

    /**
     * 是否已注册监听
     */
    public boolean registered;

    public boolean pendingChange;

    public LocationModeWatcher(ProviderLocationManager parent) {
        this.parent = parent;
        pendingChange = false;
    }

    @Override
    public void onModeChanged(long event, JSONObject settings) {
        if (event == 1L) {
            if (parent.listening) {
                if (!LocatorProvider.instance.isGpsEnabled()) {
                    pendingChange = true;
                    return;
                }

                // Without an earlier GPS-off event nothing restarts, so repeated events with GPS
                // already on do nothing.
                if (!pendingChange) {
                    return;
                }

                pendingChange = false;
                parent.restartGps();
                MapsSupport.logInfo(parent.tag, "location " + "mode change request: " + "gps".equals(parent.provider));
            }
        }
    }

    @Override
    public long getPriority() {
        return 1L;
    }
}
