// Stand-in for the indoor message of the network-location SDK's legacy response, reached only by
// the engine's response parsing; compile-only.
package com.amap.api.col._3sl;

public class dg {
    /** Whether the point is indoors. */
    public boolean s() {
        throw new UnsupportedOperationException();
    }

    /** The indoor description. */
    public String q() {
        throw new UnsupportedOperationException();
    }
}
