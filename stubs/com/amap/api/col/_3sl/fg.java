// Stand-in for the floor message of the network-location SDK's legacy response, read through
// PbMessage.
package com.amap.api.col._3sl;

public class fg extends PbMessage {
    /** 1: the building id. */
    public String s() {
        return getString(1);
    }

    /** 2: the floor, e.g. "3F". */
    public String r() {
        return getString(2);
    }
}
