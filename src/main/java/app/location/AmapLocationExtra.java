package app.location;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A network fix under the name the outdoor scene router forwards it by; bean.AmapLocationExtra is
 * the one class.
 */
public abstract class AmapLocationExtra extends app.location.bean.ExtendedLocation {
    protected AmapLocationExtra() {
    }

    protected AmapLocationExtra(AmapLocation fix) {
        super(fix);
    }

    /** The server's source type as a number, 0 when it gives none. */
    public final int sourceType() {
        try {
            return Integer.parseInt(sourceType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
