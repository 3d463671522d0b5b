// Stand-in for the semantics message (POI, building, block, area) of the network-location (APS)
// protocol library, reached by the engine's response parsing; the legacy answer's semantics
// message (com.amap.api.col._3sl.jg) under the library's names.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

import com.amap.api.col._3sl.jg;

public final class Semantics extends jg {
    public double getLon() {
        return v();
    }

    public double getLat() {
        return u();
    }

    public int getConfidence() {
        return t();
    }

    public String getScenes() {
        return x();
    }

    public Poi getPoi() {
        return getMessage(5, Poi::new);
    }

    public Building getBuilding() {
        return getMessage(6, Building::new);
    }

    public Block getBlock() {
        return getMessage(7, Block::new);
    }

    public Area getArea() {
        return getMessage(8, Area::new);
    }

    public String getScode() {
        return y();
    }

    /** The fields the four kinds of place share; a floor for those inside a building. */
    public static class Place extends jg.IndoorPlace {
    }

    /** A place inside a building, on one of its floors. */
    public static class IndoorPlace extends Place {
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
