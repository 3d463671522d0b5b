package cache;

import app.citygrid.CityGrid;

/**
 * Holds the latest decoded collection hot grid; null until a grid file has been decoded.
 */
public final class CityGridCache {
    /**
     * Volatile so the collector thread sees a grid published by the download thread.
     */
    public static volatile CityGrid cityGrid;

    private CityGridCache() {
    }
}
