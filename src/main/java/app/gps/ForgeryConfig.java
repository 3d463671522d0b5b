/*
 * Reads three per-vendor switches from the "forgery" cloud JSON block at construction and logs
 * them as 1/0 flags. If reading throws, the fields keep their defaults: xiaomi off, vivo on,
 * common off.
 */
package app.gps;

import app.task.CloudSettings;
import com.amap.location.support.bean.location.AmapLocation;
import misc.Gate;
import org.json.JSONObject;
import maps.loader.MapsSupport;

public final class ForgeryConfig {
    public final Gate gate = new Gate(7);
    public AmapLocation lastLocation;

    public boolean xiaomi = false;
    public boolean vivo = true;
    public boolean common = false;

    public ForgeryConfig() {
        try {
            JSONObject config = CloudSettings.instance.getJson("forgery", new JSONObject());
            this.xiaomi = config.optBoolean("xiaomi", false);
            this.vivo = config.optBoolean("vivo", true);
            this.common = config.optBoolean("common", false);
            // With the defaults, the logged suffix reads ",0,1,0".
            MapsSupport.logInfo("gpsloc", "eanble:," + (this.xiaomi ? 1 : 0) + "," + (this.vivo ? 1 : 0) + "," + (this.common ? 1 : 0));
        } catch (Exception ignored) {
        }
    }
}
