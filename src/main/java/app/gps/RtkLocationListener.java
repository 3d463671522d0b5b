/*
 * Location listener used in two roles chosen by kind, with owner typed to match. Kind 0 treats
 * owner as a GpsLocationController and forwards RTK fixes to its location listener. It drops a fix
 * if the controller's HMS provider holds a fix younger than its timeout. Any other kind treats
 * owner as an HmsLocationProvider, forwards its fixes to the controller's listener and stores each
 * one it forwards as the provider's lastLocation. Both roles pass on only fixes accepted by
 * AmapLocation.h, whose a equals "gps" and whose b is 14 or 15. Every other callback does nothing.
 */
package app.gps;

import com.amap.location.support.bean.location.AmapLocation;
import app.location.provider.AbstractLocationListener;
import app.base.LocationControllerBase;
import maps.loader.MapsSupport;

public final class RtkLocationListener extends AbstractLocationListener {
    public final int kind;
    public final Object owner;

    /**
     * owner must be a GpsLocationController for kind 0 and an HmsLocationProvider otherwise.
     * Otherwise the casts in onLocationChanged throw ClassCastException.
     */
    public RtkLocationListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    private final void traceProviderName(String str) {
    }

    private final void traceProviderState(String str) {
    }

    private final void traceStatus(int i, String str) {
    }

    private final void traceEvent(int i, String str) {
    }

    private final void traceLocation(AmapLocation amapLocation) {
    }

    private final void traceFix(AmapLocation amapLocation) {
    }

    @Override
    public final void onLocation(AmapLocation amapLocation) {
        int kind = this.kind;
    }

    @Override
    public final void onLocationChanged(AmapLocation amapLocation) {
        switch (this.kind) {
            case 0: {
                if (!AmapLocation.h(amapLocation)) {
                    MapsSupport.logWarning("gpsloc", "rtk loc is null");
                } else if ("gps".equals(amapLocation.a)) {
                    int type = amapLocation.b;
                    if (type == 14 || type == 15) {
                        HmsLocationProvider hmsProvider = ((GpsLocationController) this.owner).hmsRtkHelper;
                        // a recent HMS fix still within its timeout wins over the RTK fix
                        if (hmsProvider != null && hmsProvider.lastLocation != null) {
                            // Example: with timeoutMs 10000 and an HMS fix whose d_3 lies 4000 ms
                            // before now, the RTK fix is dropped. At 12000 ms it is forwarded.
                            if (System.currentTimeMillis() - hmsProvider.lastLocation.d_3 < hmsProvider.timeoutMs) {
                                return;
                            }
                        }
                        AbstractLocationListener listener = ((LocationControllerBase) this.owner).locationListener;
                        if (listener != null) {
                            listener.onLocation(amapLocation);
                        }
                    }
                }
                return;
            }
            default: {
                if (!AmapLocation.h(amapLocation)) {
                    MapsSupport.logWarning("gpsloc", "hms loc is null");
                } else if ("gps".equals(amapLocation.a)) {
                    int type = amapLocation.b;
                    if (type == 14 || type == 15) {
                        HmsLocationProvider provider = (HmsLocationProvider) this.owner;
                        AbstractLocationListener listener = ((LocationControllerBase) provider.owner).locationListener;
                        if (listener != null) {
                            listener.onLocation(amapLocation);
                            // The stored fix is refreshed only when a listener exists, so with no
                            // listener the RTK path compares against an older fix or none.
                            provider.lastLocation = amapLocation;
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onProviderDisabled(String str) {
        int kind = this.kind;
    }

    @Override
    public void onProviderEnabled(String str) {
        int kind = this.kind;
    }

    @Override
    public final void onStatusChanged(String str, int i) {
        int kind = this.kind;
    }
}
