package app.location.bean;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A network fix under the name the GNSS controller keeps it by, to check indoor GNSS fixes
 * against; bean.AmapLocationExtra is the one class.
 */
public abstract class ExtendedLocation extends position.AmapLocationExtra {
    protected ExtendedLocation() {
    }

    protected ExtendedLocation(AmapLocation fix) {
        super(fix);
    }
}
