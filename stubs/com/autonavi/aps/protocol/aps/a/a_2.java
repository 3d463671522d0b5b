// Stand-in for the obfuscated client factory of the network-location (APS) protocol library,
// reached by the engine's APS client setup.
package com.autonavi.aps.protocol.aps.a;

public class a_2 {
    public static b_2 a(com.autonavi.aps.protocol.aps.authority.a_2 authority) {
        return new b_2(authority);
    }
}
