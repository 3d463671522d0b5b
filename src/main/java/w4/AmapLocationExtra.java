package w4;

import com.amap.location.support.bean.location.AmapLocation;

import iod.registry.StringUtils;

/**
 * A network fix under the name the network-location filter and its request callback keep it by;
 * bean.AmapLocationExtra is the one class.
 */
public abstract class AmapLocationExtra extends extra.AmapLocationExtra {
    /** The server's location type (n()); 4 is a fix the location cache keeps. */
    public int locationType;
    /** The answer's indoor building and floor, which the network filter lets change at once. */
    public String o = "";
    public int T;
    /** The answer's indoor details as text, reported with the indoor GNSS helper's events. */
    public String a0 = "";
    /** Set on a fix that the network filter put in place of a newer one. */
    public boolean Z;
    public boolean b0;
    /** The tag of the locator that handed the fix on ("amapnl" the network locator). */
    public String r = "";

    protected AmapLocationExtra() {
    }

    protected AmapLocationExtra(AmapLocation fix) {
        super(fix);
    }

    /** Whether the fix can be used; see AmapLocation.h. */
    public final boolean q() {
        return isValid();
    }

    public final int n() {
        return locationType;
    }

    /** The fix as the filter's log lines print it. */
    public final String v() {
        return StringUtils.describe(this);
    }
}
