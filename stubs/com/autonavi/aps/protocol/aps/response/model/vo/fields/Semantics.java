// Stand-in for the semantics message (POI, building, block, area) of the network-location (APS)
// protocol library, whose answers come from the location server; compile-only.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

public final class Semantics {
    public static class Area {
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

    public static class Block {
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

    public static class Building {
        public String getFloor() {
            return "";
        }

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

    public static class Poi {
        public String getFloor() {
            return "";
        }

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
}
