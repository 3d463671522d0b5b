package listener;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A location request of the engine's managers: besides a provider's fixes and status it may get
 * sub-location reports (a fix of a part of the current place), which it ignores unless it says
 * otherwise.
 */
public abstract class LocationReceiver extends gnss.GnssRequest {
    public LocationReceiver() {
    }

    public LocationReceiver(String name) {
        super(name);
    }

    public void onSubLocationReport(AmapLocation location) {
    }
}
