package position;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A fix that carries the engine's extra fields (source, indoor flag, scene). IOD takes only such
 * fixes as its reference fix, so it is told apart from a plain AmapLocation by its class.
 */
public class AmapLocationExtra extends AmapLocation {
    public AmapLocationExtra() {
    }

    public AmapLocationExtra(AmapLocation fix) {
        super(fix);
    }
}
