// Stand-in for the location field of the network-location (APS) protocol library's response
// model, reached only by the engine's response parsing; compile-only.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

public class b_2 {
    /** The longitude. */
    public double a() { throw new UnsupportedOperationException(); }

    /** The latitude. */
    public double b() { throw new UnsupportedOperationException(); }

    /** The accuracy in metres. */
    public float c() { throw new UnsupportedOperationException(); }
}
