// Stand-in for the location field of the network-location (APS) protocol library's response
// model, reached by the engine's response parsing; the legacy answer's point under its name.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

import com.amap.api.col._3sl.gg;

public class b_2 extends gg {
    /** The longitude. */
    public double a() {
        return s() / 1e6;
    }

    /** The latitude. */
    public double b() {
        return t() / 1e6;
    }

    /** The accuracy in metres. */
    public float c() {
        return u();
    }
}
