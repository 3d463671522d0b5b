package wifi;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * The 3DMA solve's throttle: the fix it last handed out and when it last solved, so that solves
 * come at most every 900 ms once a fix is out.
 */
public final class WifiSnapshot {
    public final int type;
    public final boolean enabled;
    public AmapLocation cached;
    public long lastTime;

    public WifiSnapshot(int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }
}
