// Stand-in for the location-point message of the network-location SDK's legacy response, read
// through PbMessage.
package com.amap.api.col._3sl;

public class gg extends PbMessage {
    /** 1: the latitude in millionths of a degree. */
    public int t() {
        return getInt(1);
    }

    /** 2: the longitude in millionths of a degree. */
    public int s() {
        return getInt(2);
    }

    /** 3: the accuracy in metres. */
    public float u() {
        return getFloat(3);
    }

    /** 4: the speed in hundredths of a km/h. */
    public int v() {
        return getInt(4);
    }

    /** 5: the bearing in degrees. */
    public float r() {
        return getFloat(5);
    }

    /** 6: the altitude in metres. */
    public double q() {
        return getDouble(6);
    }
}
