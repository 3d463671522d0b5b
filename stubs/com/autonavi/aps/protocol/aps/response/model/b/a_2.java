// Stand-in for an internal of the network-location (APS) protocol library (the raw response message), reached only by
// the engine's response parsing; compile-only.
package com.autonavi.aps.protocol.aps.response.model.b;

import com.autonavi.aps.protocol.aps.common.enums.Version;

public class a_2 {
    public void a(Version version) {
        throw new UnsupportedOperationException();
    }

    public Header b() {
        throw new UnsupportedOperationException();
    }

    public void a(byte[] body) {
        throw new UnsupportedOperationException();
    }

    public com.autonavi.aps.protocol.aps.response.model.a.a_2 e() {
        throw new UnsupportedOperationException();
    }

    public static class Header {
        public void a(String format) {
            throw new UnsupportedOperationException();
        }
    }
}
