// Stand-in for the semantics message (POI, building, block, area of a point) of the
// network-location SDK's legacy response, reached only by the engine's response parsing;
// compile-only.
package com.amap.api.col._3sl;

public class jg {
    /** The longitude. */
    public double v() { throw new UnsupportedOperationException(); }
    /** The latitude. */
    public double u() { throw new UnsupportedOperationException(); }
    /** The confidence. */
    public int t() { throw new UnsupportedOperationException(); }
    /** The scenes. */
    public String x() { throw new UnsupportedOperationException(); }
    public Poi w() { throw new UnsupportedOperationException(); }
    public Building s() { throw new UnsupportedOperationException(); }
    public Block r() { throw new UnsupportedOperationException(); }
    public Area q() { throw new UnsupportedOperationException(); }
    /** The semantic code. */
    public String y() { throw new UnsupportedOperationException(); }

    /** The fields the four kinds of place share. */
    public static class Place {
        public String getId() { throw new UnsupportedOperationException(); }
        public String getName() { throw new UnsupportedOperationException(); }
        public double getLon() { throw new UnsupportedOperationException(); }
        public double getLat() { throw new UnsupportedOperationException(); }
        public String getCategoryIds() { throw new UnsupportedOperationException(); }
        public int getExtConfidence() { throw new UnsupportedOperationException(); }
    }

    /** A place inside a building, on one of its floors. */
    public static class IndoorPlace extends Place {
        public String getFloor() { throw new UnsupportedOperationException(); }
    }

    public static class Area extends Place {
    }

    public static class Block extends Place {
    }

    public static class Building extends IndoorPlace {
    }

    public static class Poi extends IndoorPlace {
    }
}
