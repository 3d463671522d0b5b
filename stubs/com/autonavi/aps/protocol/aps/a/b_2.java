// Stand-in for the obfuscated protocol client of the network-location (APS) protocol library,
// reached only by the engine's APS client setup and response parsing; compile-only.
package com.autonavi.aps.protocol.aps.a;

public class b_2 {
    /** Decodes a raw response message in place and returns it. */
    public com.autonavi.aps.protocol.aps.response.model.b.a_2 a(
            com.autonavi.aps.protocol.aps.response.model.b.a_2 message) {
        throw new UnsupportedOperationException();
    }
}
