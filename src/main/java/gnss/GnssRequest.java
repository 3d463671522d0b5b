package gnss;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A listener for location updates from a provider, with the limits it asks for: updates at most
 * every minTime ms or after minDistance metres, and whether mocked fixes are dropped.
 */
public abstract class GnssRequest {
    public final String name;
    public long minTime;
    public float minDistance;
    public boolean filterMock;

    public GnssRequest() {
        this("");
    }

    public GnssRequest(String name) {
        this.name = name;
    }

    public long getMinTime() {
        return minTime;
    }

    public float getMinDistance() {
        return minDistance;
    }

    public boolean isFilterMock() {
        return filterMock;
    }

    public abstract void onLocationChanged(AmapLocation location);

    public void onStatusChanged(String provider, int status) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onProviderDisabled(String provider) {
    }
}
