package requests;

import com.amap.location.support.bean.location.AmapLocation;

/** The server's answer to a LocRequest: the fix it gave, null when it gave none. */
public class LocResponse {
    public final AmapLocation location;

    public LocResponse(AmapLocation location) {
        this.location = location;
    }
}
