// Stand-in for an internal of the network-location (APS) protocol library (the raw response
// message: version, format and body, and the model the client decodes from them), reached by the
// engine's response parsing.
package com.autonavi.aps.protocol.aps.response.model.b;

import com.autonavi.aps.protocol.aps.common.enums.Version;

public class a_2 {
    public Version version;
    private final Header header = new Header();
    public byte[] body;
    public com.autonavi.aps.protocol.aps.response.model.a.a_2 model;

    public void a(Version version) {
        this.version = version;
    }

    public Header b() {
        return header;
    }

    public void a(byte[] body) {
        this.body = body;
    }

    /** The decoded model; null until the client has decoded the message. */
    public com.autonavi.aps.protocol.aps.response.model.a.a_2 e() {
        return model;
    }

    public static class Header {
        public String format;

        public void a(String format) {
            this.format = format;
        }
    }
}
