// Stand-in for the network-location SDK's legacy (non-PB) response holder, reached only by the
// engine's response parsing; compile-only.
package com.amap.api.col._3sl;

import java.util.List;

public class bg {
    /** Wraps the raw bytes of a legacy response. */
    public static bg a(byte[] body) {
        throw new UnsupportedOperationException();
    }

    /** The response code; 1 is success. */
    public int r() {
        throw new UnsupportedOperationException();
    }

    /** The base info. */
    public ag q() {
        throw new UnsupportedOperationException();
    }

    /** The count of location points. */
    public int v() {
        throw new UnsupportedOperationException();
    }

    /** One location point. */
    public gg b(int index) {
        throw new UnsupportedOperationException();
    }

    /** The address. */
    public ig w() {
        throw new UnsupportedOperationException();
    }

    /** The floor info. */
    public fg u() {
        throw new UnsupportedOperationException();
    }

    /** The indoor info. */
    public dg s() {
        throw new UnsupportedOperationException();
    }

    /** The semantics of the points. */
    public List<jg> x() {
        throw new UnsupportedOperationException();
    }

    /** The parking data. */
    public jd t() {
        throw new UnsupportedOperationException();
    }
}
