package app.record;

import com.amap.location.support.bean.location.AmapLocation;

import iod.registry.StringUtils;

import maps.loader.MapsSupport;

/** Writes each GNSS fix the controller hands out to the engine's log, under "gpsrec". */
public final class LocationRecorder {
    private static final LocationRecorder instance = new LocationRecorder();

    public static LocationRecorder getInstance() {
        return instance;
    }

    public void record(AmapLocation location) {
        MapsSupport.logInfo("gpsrec", StringUtils.describe(location));
    }
}
