package request;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A listener for location updates from a provider, with the limits it asks for: updates at most
 * every minTime ms or after minDistance metres, and whether mocked fixes are dropped. The
 * provider layer names it gnss.GnssRequest.
 */
public abstract class GnssRequest {
    public final String name;
    public long minTime;
    public float minDistance;
    public boolean filterMock;

    public GnssRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getMinTime() {
        return minTime;
    }

    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    public float getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(double minDistance) {
        this.minDistance = (float) minDistance;
    }

    public boolean isFilterMock() {
        return filterMock;
    }

    public void setFilterMock(boolean filterMock) {
        this.filterMock = filterMock;
    }

    public abstract void onLocationChanged(AmapLocation location);

    public void onStatusChanged(String provider, int status) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onProviderDisabled(String provider) {
    }
}
