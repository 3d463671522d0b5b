package app.mode;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * The outdoor scene detection's source while the app is in the car scene (LocationState scene 5):
 * it takes the network fixes the guard's router forwards, and is active while it has one.
 */
public class CarModeSource implements LocationReceiver {
    public volatile AmapLocation lastLocation;

    @Override
    public void onLocationChanged(AmapLocation location) {
        lastLocation = location;
    }

    @Override
    public boolean isActive() {
        return lastLocation != null;
    }

    @Override
    public void reset() {
        lastLocation = null;
    }
}
