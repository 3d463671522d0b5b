// Stand-in for the network-location SDK's legacy (non-PB) response holder, reached only by the
// engine's response parsing; compile-only.
package com.amap.api.col._3sl;

public class bg {
    /** Wraps the raw bytes of a legacy response. */
    public static bg a(byte[] body) {
        throw new UnsupportedOperationException();
    }
}
