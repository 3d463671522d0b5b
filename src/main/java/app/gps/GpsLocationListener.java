/*
 * GNSS request adapter whose behaviour is picked by the kind passed at construction. Kind 0 hands
 * each fix to GpsLocationController.handleLocation and reports provider enable and disable events
 * with the provider name as bytes. It also forwards status changes to the controller's location
 * listener. Any other kind forwards fixes straight to that listener and ignores provider and
 * status callbacks.
 */
package app.gps;

import android.location.LocationManager;
import com.amap.location.support.bean.location.AmapLocation;
import core.EventReporter2;
import app.location.provider.AbstractLocationListener;
import app.base.LocationControllerBase;
import gnss.GnssRequest;
import maps.loader.MapsSupport;

public final class GpsLocationListener extends GnssRequest {
    public final int kind;
    public final GpsLocationController manager;

    public GpsLocationListener(GpsLocationController controller, int i) {
        // Kind 1 gives the base request a null name; every other kind gives it "location".
        super(i == 1 ? null : "location");
        this.kind = i;
        this.manager = controller;
    }

    @Override
    public final void onLocationChanged(AmapLocation amapLocation) {
        switch (this.kind) {
            case 0:
                try {
                    // The catch logs an exception thrown while the controller handles a fix, so it
                    // does not escape this callback.
                    GpsLocationController.handleLocation(this.manager, amapLocation);
                    return;
                } catch (Exception e) {
                    MapsSupport.logErrorException("gpsloc", e);
                    return;
                }
            default:
                AbstractLocationListener abstractLocationListener = ((LocationControllerBase) this.manager).locationListener;
                if (abstractLocationListener != null) {
                    abstractLocationListener.onLocation(amapLocation);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
        switch (this.kind) {
            case 0:
                // The GPS-closed event comes on top of the generic disable event, which is
                // reported for every provider name, including null.
                if (LocationManager.GPS_PROVIDER.equals(str)) {
                    MapsSupport.logInfo("gpsloc", "gps closed");
                    EventReporter2.report(111);
                }
                byte[] bytes = ("provider disable:" + str).getBytes();
                EventReporter2.report(110146, bytes);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProviderEnabled(String str) {
        switch (this.kind) {
            case 0:
                byte[] bytes = ("provider enable:" + str).getBytes();
                EventReporter2.report(110145, bytes);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStatusChanged(String str, int i) {
        switch (this.kind) {
            case 0:
                // The listener is read fresh on each call, so a status arriving while it is null
                // is dropped.
                GnssRequest gnssRequest = ((LocationControllerBase) this.manager).locationListener;
                if (gnssRequest != null) {
                    gnssRequest.onStatusChanged(str, i);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private final void traceProviderName(String str) {
    }

    private final void traceProviderState(String str) {
    }

    private final void traceStatus(int i, String str) {
    }
}
