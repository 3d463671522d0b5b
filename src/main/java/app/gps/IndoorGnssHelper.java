package app.gps;

import gnss.algo.LocationCallback;
import app.task.CloudSettings;
import core.AppContext;
import extra.AmapLocationExtra;
import maps.loader.MapsSupport;

public final class IndoorGnssHelper {
    public AmapLocationExtra indoorHelper;
    public final GpsLocationController owner;
    public final LocationCallback listener = new LocationCallback(this);
    public final boolean skipIndoor;
    public boolean started;

    /**
     * A failed settings lookup leaves skipIndoor false.
     */
    public IndoorGnssHelper(GpsLocationController controller) {
        this.owner = controller;
        boolean skip = false;
        try {
            skip = CloudSettings.instance.getBoolean("skipIndoorGps", false);
            MapsSupport.logInfo("gpsloc", "indoor gnss float:" + skip);
        } catch (Exception ignored) {
        }
        this.skipIndoor = skip;
    }

    /**
     * Safe to call repeatedly: the callback is removed only while started.
     */
    public final void stop() {
        if (this.started) {
            AppContext.scheduler.remove(this.listener);
            this.started = false;
        }
    }
}
