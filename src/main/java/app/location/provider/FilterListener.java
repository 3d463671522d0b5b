/*
 * Bridges a GNSS request to a LocationFilter. Each location is tagged with this listener's
 * locationType and then filtered, either directly when the current callback is the handler's own
 * or by posting it to the handler as message 1.
 */
package app.location.provider;

import core.AppContext;

import com.amap.location.support.bean.location.AmapLocation;

import services.CellRequestCallback;
import services.ServiceFactory;

public class FilterListener extends AbstractLocationListener {

    public final int locationType;
    public final LocationFilter filter;

    public FilterListener(int locationType, LocationFilter filter) {
        this.locationType = locationType;
        this.filter = filter;
    }

    @Override
    public final void onLocation(AmapLocation amapLocation) {
        // onLocation skips filtering and hands the location straight to onLocationUpdate.
        filter.onLocationUpdate(amapLocation);
    }

    @Override
    public void onLocationChanged(AmapLocation amapLocation) {
        if (amapLocation != null && filter != null) {
            // filterLocation ranks sources by A, so the stamp must be set before filtering or
            // posting.
            amapLocation.A = locationType;
            CellRequestCallback appLoop = ((ServiceFactory) AppContext.serviceFactory).currentCallback();
            if (appLoop == (CellRequestCallback) filter.handler.second) {
                filter.filterLocation(amapLocation);
            } else {
                filter.handler.sendWithObject(1, amapLocation);
            }
        }
    }

    @Override
    public final void onStatusChanged(String s, int i) {
    }
}
