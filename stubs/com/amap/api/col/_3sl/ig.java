// Stand-in for the address message of the network-location SDK's legacy response, reached only by
// the engine's response parsing; compile-only.
package com.amap.api.col._3sl;

public class ig {
    public String q() { throw new UnsupportedOperationException(); }
    public String s() { throw new UnsupportedOperationException(); }
    public String u() { throw new UnsupportedOperationException(); }
    public String z() { throw new UnsupportedOperationException(); }
    public String t() { throw new UnsupportedOperationException(); }
    public String w() { throw new UnsupportedOperationException(); }
    public String A() { throw new UnsupportedOperationException(); }
    public String B() { throw new UnsupportedOperationException(); }
    public String C() { throw new UnsupportedOperationException(); }
    public String r() { throw new UnsupportedOperationException(); }
    public String x() { throw new UnsupportedOperationException(); }

    /** The count of nearby POIs. */
    public int y() {
        throw new UnsupportedOperationException();
    }

    /** One nearby POI. */
    public Nearby b(int index) {
        throw new UnsupportedOperationException();
    }

    /** A nearby POI; q() is its name. */
    public static class Nearby {
        public String q() {
            throw new UnsupportedOperationException();
        }
    }
}
