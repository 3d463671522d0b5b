// Stand-in for the obfuscated authority (API keys by protocol version) of the network-location
// (APS) protocol library, reached by the engine's APS client setup.
package com.autonavi.aps.protocol.aps.authority;

import com.autonavi.aps.protocol.aps.common.enums.Version;

import java.util.HashMap;

public class a_2 {
    public final HashMap<Version, String> apiKeys = new HashMap<>();

    public void a(HashMap<Version, String> apiKeys) {
        this.apiKeys.putAll(apiKeys);
    }
}
