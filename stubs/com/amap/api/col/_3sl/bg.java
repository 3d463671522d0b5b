// Stand-in for the network-location SDK's legacy (non-PB) response holder: the answer's protobuf-lite
// message, read off the wire through PbMessage. The engine's server stand-in writes the same fields.
package com.amap.api.col._3sl;

import java.io.IOException;
import java.util.List;

public class bg extends PbMessage {
    /** Reads the raw bytes of an answer. */
    public static bg a(byte[] body) throws IOException {
        return parse(body, bg::new);
    }

    /** 1: the response code; 1 is success. */
    public int r() {
        return getInt(1);
    }

    /** 2: the base info. */
    public ag q() {
        return getMessage(2, ag::new);
    }

    /** 3: the count of location points. */
    public int v() {
        return values(3).size();
    }

    /** One location point. */
    public gg b(int index) {
        return getMessages(3, gg::new).get(index);
    }

    /** 4: the address. */
    public ig w() {
        return getMessage(4, ig::new);
    }

    /** 5: the floor info. */
    public fg u() {
        return getMessage(5, fg::new);
    }

    /** 6: the indoor info. */
    public dg s() {
        return getMessage(6, dg::new);
    }

    /** 7: the semantics of the points. */
    public List<jg> x() {
        return getMessages(7, jg::new);
    }

    /** 8: the parking data. */
    public jd t() {
        return getBytes(8);
    }
}
