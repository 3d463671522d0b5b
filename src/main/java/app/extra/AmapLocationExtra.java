package app.extra;

import com.amap.location.support.bean.location.AmapLocation;

/** A network fix as the network-location engine keeps and hands it out. */
public class AmapLocationExtra extends bean.AmapLocationExtra {
    /** When the engine took the fix, in wall-clock millis; the client serves it for 5 s. */
    public long timestamp;

    public AmapLocationExtra(AmapLocation fix, long timestamp) {
        super(fix);
        this.timestamp = timestamp;
    }
}
