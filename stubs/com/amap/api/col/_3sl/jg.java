// Stand-in for the semantics message (POI, building, block, area of a point) of the
// network-location SDK's legacy response, read through PbMessage.
package com.amap.api.col._3sl;

public class jg extends PbMessage {
    /** 1: the longitude. */
    public double v() { return getDouble(1); }
    /** 2: the latitude. */
    public double u() { return getDouble(2); }
    /** 3: the confidence. */
    public int t() { return getInt(3); }
    /** 4: the scenes. */
    public String x() { return getString(4); }
    /** 5-8: the POI, building, block and area. */
    public Poi w() { return getMessage(5, Poi::new); }
    public Building s() { return getMessage(6, Building::new); }
    public Block r() { return getMessage(7, Block::new); }
    public Area q() { return getMessage(8, Area::new); }
    /** 9: the semantic code. */
    public String y() { return getString(9); }

    /** The fields the four kinds of place share, numbered 1 to 6. */
    public static class Place extends PbMessage {
        public String getId() { return getString(1); }
        public String getName() { return getString(2); }
        public double getLon() { return getDouble(3); }
        public double getLat() { return getDouble(4); }
        public String getCategoryIds() { return getString(5); }
        public int getExtConfidence() { return getInt(6); }
    }

    /** A place inside a building, on one of its floors (7). */
    public static class IndoorPlace extends Place {
        public String getFloor() { return getString(7); }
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
