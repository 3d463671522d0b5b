// Stand-in for the floor message of the network-location SDK's legacy response, reached only by
// the engine's response parsing; compile-only.
package com.amap.api.col._3sl;

public class fg {
    /** The building id. */
    public String s() {
        throw new UnsupportedOperationException();
    }

    /** The floor, e.g. "3F". */
    public String r() {
        throw new UnsupportedOperationException();
    }
}
