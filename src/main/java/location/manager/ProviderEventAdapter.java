/*
 * Turns events dispatched through BaseListenerAdapter into calls on the GnssRequest held as
 * target: type 4 means disabled, 3 enabled, 2 status change and 1 a new location. Locations can be
 * dropped by the request's mock filter. They are also throttled against the request's minimum time
 * and distance, using lastLocation and lastTime as the state of the last delivered fix.
 * ProviderLocationManager.createListener makes one per registered request.
 */
package location.manager;

import android.os.SystemClock;

import com.amap.location.support.bean.location.AmapLocation;

import base.BaseListenerAdapter;
import service.CellRequestCallback;
import gnss.GnssRequest;

/**
 * {@link ProviderLocationManager#createListener(Object, CellRequestCallback)}
 */
public final class ProviderEventAdapter extends BaseListenerAdapter {
    public AmapLocation lastLocation;

    public long lastTime;

    public ProviderEventAdapter(Object caller, CellRequestCallback listener) {
        super(caller, listener);
    }

    @Override
    public void dispatchEvent(Object arg, int type, int status, int accuracy) {
        GnssRequest request = (GnssRequest) target;
        switch (type) {
            case 4:
                request.onProviderDisabled((String) arg);
                break;
            case 3:
                request.onProviderEnabled((String) arg);
                break;
            case 2:
                request.onStatusChanged((String) arg, status);
                break;
            case 1:
                if (arg == null) return;
                AmapLocation location = (AmapLocation) arg;

                // A location is dropped when the request filters mocks and the location's s field
                // is positive.
                if (request.isFilterMock() && location.s > 0) {
                    return;
                }
                // Requests asking for at most 1000 ms and 1 distance unit get every location
                // unthrottled; all others go through the time/distance check below.
                if (!(request.getMinTime() <= 1000 && request.getMinDistance() <= 1)) {
                    long now = SystemClock.elapsedRealtime();
                    // Before any delivery lastTime is 0, so diffTime is the whole elapsed time
                    // since boot. With minTime 5000, a fix 3000 ms after the last delivered one
                    // passes only if a(...) exceeds minDistance.
                    long diffTime = now - lastTime;
                    // 位置变动或间隔时间超过请求的最小值时才上报
                    if (location.a(lastLocation) > request.getMinDistance() || diffTime > request.getMinTime()) {
                        // Both values change only when a location is delivered, so throttling
                        // always counts from the last delivered fix, not the last received one.
                        lastTime = SystemClock.elapsedRealtime();
                        lastLocation = location;
                        request.onLocationChanged(lastLocation);
                    }
                } else {
                    request.onLocationChanged(location);
                }
                break;
            default:
        }
    }
}
