// Stand-in for the nearby-POI field of the network-location (APS) protocol library's response
// model, reached only by the engine's response parsing; compile-only.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

public class a_2 {
    /** The name. */
    public String a() {
        throw new UnsupportedOperationException();
    }
}
