package w4;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A network fix under the name the network-location filter and its request callback keep it by;
 * bean.AmapLocationExtra is the one class.
 */
public abstract class AmapLocationExtra extends extra.AmapLocationExtra {
    protected AmapLocationExtra() {
    }

    protected AmapLocationExtra(AmapLocation fix) {
        super(fix);
    }
}
