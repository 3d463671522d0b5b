package app.mode;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A receiver of the outdoor scene detection's fixes (the car or the ride source, or the router
 * that forwards to the one in use).
 */
public interface LocationReceiver {
    void onLocationChanged(AmapLocation location);

    boolean isActive();

    void reset();
}
