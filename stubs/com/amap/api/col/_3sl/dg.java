// Stand-in for the indoor message of the network-location SDK's legacy response, read through
// PbMessage.
package com.amap.api.col._3sl;

public class dg extends PbMessage {
    /** 1: whether the point is indoors. */
    public boolean s() {
        return getBoolean(1);
    }

    /** 2: the indoor description. */
    public String q() {
        return getString(2);
    }
}
