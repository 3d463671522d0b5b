package calls;

import app.location.filter.SpeedFilter;

import com.amap.location.support.bean.location.AmapLocation;

import gnss.assist.AgnssCallback;

/**
 * deferred.DeferredCall under the name the speed filter makes its algorithm callback by: kind 3,
 * the filter's drift check in the GNSS algorithms, whose answer, a located fix, goes out through
 * the filter's GPS listener.
 */
public class DeferredCall extends deferred.DeferredCall implements AgnssCallback {
    public DeferredCall(Object owner, int kind) {
        super(owner, kind);
    }

    @Override
    public void onLocation(int errorCode, AmapLocation location) {
        if (kind == 3 && location != null) {
            ((SpeedFilter) owner).sensorSource.onLocationChanged(location);
        }
    }
}
