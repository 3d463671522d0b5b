// Stand-in for the obfuscated authority (API keys by protocol version) of the network-location
// (APS) protocol library, reached only by the engine's APS client setup; compile-only.
package com.autonavi.aps.protocol.aps.authority;

import com.autonavi.aps.protocol.aps.common.enums.Version;

import java.util.HashMap;

public class a_2 {
    public void a(HashMap<Version, String> apiKeys) {
        throw new UnsupportedOperationException();
    }
}
