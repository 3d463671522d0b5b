package app.gnss2;

import com.amap.location.support.bean.location.AmapLocation;

import service.CellRequestCallback;

/**
 * Callbacks for GNSS start and stop, locations, configuration changes and enabled-state changes.
 */
public interface GnssListener {
    void onStart();
    void onStop();
    void onLocation(AmapLocation location, boolean valid);
    void onConfigChanged(CellRequestCallback config);
    void onEnabledChanged(boolean enabled);
    void onLocationUpdate(AmapLocation location);
    void onLocationFix(AmapLocation location);

    /** A GNSS fix that passed the controller's checks, as onLocationFix. */
    default void onLocation(AmapLocation location) {
        onLocationFix(location);
    }

    /** onLocation(location, valid) under the name the location callbacks hand fixes on by. */
    default void a(AmapLocation location, boolean valid) {
        onLocation(location, valid);
    }
}
