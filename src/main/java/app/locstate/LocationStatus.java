package app.locstate;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The engine's latest location state as its status checks and the cloud-config request read it:
 * the last fix (whose position the request sends), the location status with its value, whether
 * locating is active, and the listeners of that status.
 */
public final class LocationStatus {
    public static volatile AmapLocation lastLocation;
    public static volatile int status;
    public static volatile int statusValue;
    public static volatile boolean active;
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    private LocationStatus() {
    }
}
