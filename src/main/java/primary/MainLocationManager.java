package primary;

import com.amap.location.support.bean.location.AmapLocation;

import iod.registry.LocationUtils;

import listener.LocationReceiver;

/**
 * The main location manager ("alocmain"): the fixes that come out of the outdoor manager reach
 * its listener, the client of the engine; received tells that one has come.
 */
public final class MainLocationManager extends locating.MainLocationManager {
    public volatile boolean received;
    public volatile LocationReceiver listener;

    /** A fix as the manager logs it: provider, position, accuracy and time. */
    public static String describe(MainLocationManager manager, AmapLocation location) {
        return LocationUtils.toLogString(location, "");
    }
}
