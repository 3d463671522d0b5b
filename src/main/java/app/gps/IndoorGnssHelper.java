package app.gps;

import gnss.algo.LocationCallback;
import app.task.CloudSettings;
import core.AppContext;
import extra.AmapLocationExtra;
import maps.loader.MapsSupport;

public final class IndoorGnssHelper {
    public AmapLocationExtra lastNetworkLocation;
    public final GpsLocationController owner;
    public final LocationCallback listener = new LocationCallback(this);
    public final boolean skipIndoor;
    public boolean started;
    /** The owner, the switch and the network fix under the names the controller's drift check reads. */
    public final GpsLocationController controller;
    public final boolean enabled;
    public final LocationCallback networkCallback = listener;

    /**
     * A failed settings lookup leaves skipIndoor false.
     */
    public IndoorGnssHelper(GpsLocationController controller) {
        this.owner = controller;
        this.controller = controller;
        boolean skip = false;
        try {
            skip = CloudSettings.instance.getBoolean("skipIndoorGps", false);
            MapsSupport.logInfo("gpsloc", "indoor gnss float:" + skip);
        } catch (Exception ignored) {
        }
        this.skipIndoor = skip;
        this.enabled = skip;
    }

    /**
     * Safe to call repeatedly: the callback is removed only while started.
     */
    /** stop() under the name the controller's drift check calls it by. */
    public final void cancel() {
        stop();
    }

    public final void stop() {
        if (this.started) {
            AppContext.scheduler.remove(this.listener);
            this.started = false;
        }
    }
}
