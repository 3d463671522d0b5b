// Stand-in for the network-location SDK's repackaged copy of protobuf's ByteString; it holds the
// real library's ByteString.
package com.amap.api.col._3sl;

import com.google.protobuf.ByteString;

public class jd {
    /** The empty byte string. */
    public static final jd b = new jd(ByteString.EMPTY);

    final ByteString bytes;

    jd(ByteString bytes) {
        this.bytes = bytes;
    }

    /** A copy of the bytes. */
    public static jd a(byte[] bytes) {
        return new jd(ByteString.copyFrom(bytes));
    }

    /** A copy of length bytes from offset. */
    public static jd a(byte[] bytes, int offset, int length) {
        return new jd(ByteString.copyFrom(bytes, offset, length));
    }

    public int size() {
        return bytes.size();
    }

    /** The bytes, as toByteArray(). */
    public byte[] g() {
        return bytes.toByteArray();
    }
}
