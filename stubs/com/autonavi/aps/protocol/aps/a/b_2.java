// Stand-in for the obfuscated protocol client of the network-location (APS) protocol library,
// reached by the engine's APS client setup and response parsing. It decodes protobuf (PB) answers,
// the one format the server stand-in writes.
package com.autonavi.aps.protocol.aps.a;

import java.io.IOException;

public class b_2 {
    public final com.autonavi.aps.protocol.aps.authority.a_2 authority;

    public b_2(com.autonavi.aps.protocol.aps.authority.a_2 authority) {
        this.authority = authority;
    }

    /** Decodes a raw response message in place and returns it. */
    public com.autonavi.aps.protocol.aps.response.model.b.a_2 a(
            com.autonavi.aps.protocol.aps.response.model.b.a_2 message) throws IOException {
        if (message.version == null || !"PB".equals(message.b().format)) {
            throw new IOException("unsupported answer: " + message.version + " " + message.b().format);
        }
        message.model = com.autonavi.aps.protocol.aps.response.model.a.a_2.parse(message.body);
        return message;
    }
}
