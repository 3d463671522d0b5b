// Stand-in for the base-info message of the network-location SDK's legacy response, reached only
// by the engine's response parsing; compile-only.
package com.amap.api.col._3sl;

public class ag {
    /** The result type. */
    public int w() {
        throw new UnsupportedOperationException();
    }

    /** The code. */
    public int u() {
        throw new UnsupportedOperationException();
    }

    /** The version. */
    public int v() {
        throw new UnsupportedOperationException();
    }

    /** The indoor flag. */
    public int r() {
        throw new UnsupportedOperationException();
    }

    /** The tag. */
    public String q() {
        throw new UnsupportedOperationException();
    }

    /** The extra data. */
    public jd x() {
        throw new UnsupportedOperationException();
    }

    /** The extra text. */
    public String t() {
        throw new UnsupportedOperationException();
    }
}
