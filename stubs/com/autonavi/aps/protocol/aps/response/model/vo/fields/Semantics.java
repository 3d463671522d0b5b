// Stand-in for the semantics message (POI, building, block, area) of the network-location (APS)
// protocol library, whose answers come from the location server; compile-only.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

public final class Semantics {
    public double getLon() {
        return 0d;
    }

    public double getLat() {
        return 0d;
    }

    public int getConfidence() {
        return 0;
    }

    public String getScenes() {
        return "";
    }

    public Poi getPoi() {
        return null;
    }

    public Building getBuilding() {
        return null;
    }

    public Block getBlock() {
        return null;
    }

    public Area getArea() {
        return null;
    }

    public String getScode() {
        return "";
    }

    /** The fields the four kinds of place share. */
    public static class Place {
        public String getId() {
            return "";
        }

        public String getName() {
            return "";
        }

        public double getLon() {
            return 0d;
        }

        public double getLat() {
            return 0d;
        }

        public String getCategoryIds() {
            return "";
        }

        public int getExtConfidence() {
            return 0;
        }
    }

    /** A place inside a building, on one of its floors. */
    public static class IndoorPlace extends Place {
        public String getFloor() {
            return "";
        }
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
