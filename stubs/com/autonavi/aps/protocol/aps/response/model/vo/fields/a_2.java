// Stand-in for the nearby-POI field of the network-location (APS) protocol library's response
// model, reached by the engine's response parsing; the legacy answer's nearby POI under its name.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

import com.amap.api.col._3sl.ig;

public class a_2 extends ig.Nearby {
    /** The name. */
    public String a() {
        return q();
    }
}
