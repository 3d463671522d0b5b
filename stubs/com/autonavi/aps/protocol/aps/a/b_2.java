// Stand-in for the obfuscated protocol client of the network-location (APS) protocol library,
// reached only by the engine's APS client setup; compile-only.
package com.autonavi.aps.protocol.aps.a;

public class b_2 {
}
