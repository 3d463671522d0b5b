// Stand-in for the location-point message of the network-location SDK's legacy response, reached
// only by the engine's response parsing; compile-only.
package com.amap.api.col._3sl;

public class gg {
    /** The latitude in millionths of a degree. */
    public int t() {
        throw new UnsupportedOperationException();
    }

    /** The longitude in millionths of a degree. */
    public int s() {
        throw new UnsupportedOperationException();
    }

    /** The accuracy in metres. */
    public float u() {
        throw new UnsupportedOperationException();
    }

    /** The speed in hundredths of a km/h. */
    public int v() {
        throw new UnsupportedOperationException();
    }

    /** The bearing in degrees. */
    public float r() {
        throw new UnsupportedOperationException();
    }

    /** The altitude in metres. */
    public double q() {
        throw new UnsupportedOperationException();
    }
}
