/*
 * Wraps the locator registered under "9" for a GpsLocationController. Construction attaches an
 * RtkLocationListener of kind 1 to it and reads a timeout and a comma-separated city list from the
 * "hms" cloud block. start() registers the scene listener with LocationState. It starts the
 * locator at most once, and only when the device's city code equals a listed city. Fixes arriving
 * through the listener are kept in lastLocation, which the RTK path compares against timeoutMs.
 */
package app.gps;

import gnss.algo.SceneListener;
import app.task.CloudSettings;
import com.amap.location.support.bean.location.AmapLocation;
import app.deviceinfo.DeviceInfo;
import java.util.concurrent.CopyOnWriteArraySet;
import locate.state.LocationState;
import org.json.JSONObject;
import app.location.provider.LocatorBase;
import app.location.provider.LocatorRegistry;
import iod.registry.StringUtils;

public final class HmsLocationProvider {
    public final LocatorBase provider;
    public final GpsLocationController owner;
    public AmapLocation lastLocation;
    public final SceneListener listener;
    public String[] cities;
    public long timeoutMs;
    public boolean started;
    public boolean done;
    /** The locator and the scene listener under the names the controller's stop() reads. */
    public final LocatorBase locator;
    public final SceneListener sceneListener;
    public boolean requesting;

    public HmsLocationProvider(GpsLocationController controller) {
        this.owner = controller;
        // The 10000 ms default remains when no locator exists, because the cloud block is read
        // only when one does. In that case cities stays null and start() starts nothing.
        this.timeoutMs = 10000;
        RtkLocationListener rtkLocationListener = new RtkLocationListener(this, 1);
        this.listener = new SceneListener(this, 3);
        this.provider = LocatorRegistry.INSTANCE.createLocator("9");
        this.locator = this.provider;
        this.sceneListener = this.listener;
        LocatorBase locatorBase = this.provider;
        if (locatorBase != null) {
            locatorBase.listener = rtkLocationListener;
            JSONObject config = CloudSettings.instance.getJson("hms", new JSONObject());
            this.timeoutMs = config.optLong("timeout", 10000);
            // Each entry is compared with DeviceInfo.getCityCode() in start(), and empty entries
            // are skipped there.
            this.cities = config.optString("city", "").split(",");
        }
    }

    public final void start() {
        if (!this.done) {
            // started turns true on every call that runs before done, even when no city matches.
            // done turns true only once the locator has been started.
            this.started = true;
            SceneListener sceneListener = this.listener;
            if (sceneListener == null) {
                CopyOnWriteArraySet listeners = LocationState.listeners;
            } else {
                // The listener set ignores duplicates, so repeated calls register the scene
                // listener once.
                LocationState.listeners.add(sceneListener);
            }
            String[] cities = this.cities;
            if (cities != null) {
                // the provider only starts when the current city is in the configured list
                for (String str : cities) {
                    if (!StringUtils.isEmpty(str) && str.equals(DeviceInfo.getCityCode())) {
                        LocatorBase locatorBase = this.provider;
                        if (locatorBase != null) {
                            locatorBase.start();
                            this.done = true;
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
