// Stand-in for the obfuscated client factory of the network-location (APS) protocol library,
// reached only by the engine's APS client setup; compile-only.
package com.autonavi.aps.protocol.aps.a;

public class a_2 {
    public static b_2 a(com.autonavi.aps.protocol.aps.authority.a_2 authority) {
        throw new UnsupportedOperationException();
    }
}
