// Stand-in for the base-info message of the network-location SDK's legacy response, read through
// PbMessage.
package com.amap.api.col._3sl;

public class ag extends PbMessage {
    /** 1: the result type. */
    public int w() {
        return getInt(1);
    }

    /** 2: the code. */
    public int u() {
        return getInt(2);
    }

    /** 3: the version. */
    public int v() {
        return getInt(3);
    }

    /** 4: the indoor flag. */
    public int r() {
        return getInt(4);
    }

    /** 5: the tag. */
    public String q() {
        return getString(5);
    }

    /** 6: the extra data. */
    public jd x() {
        return getBytes(6);
    }

    /** 7: the extra text. */
    public String t() {
        return getString(7);
    }
}
