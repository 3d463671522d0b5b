// Stand-in for the network-location SDK's repackaged copy of protobuf's ByteString, reached only by
// the engine's response parsing; compile-only.
package com.amap.api.col._3sl;

public class jd {
    public int size() {
        throw new UnsupportedOperationException();
    }

    /** The bytes, as toByteArray(). */
    public byte[] g() {
        throw new UnsupportedOperationException();
    }
}
