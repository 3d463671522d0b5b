package iod.registry;

import com.amap.location.support.bean.location.AmapLocation;

/** StringUtils' location helpers under the name the location routing calls them by. */
public final class LocationUtils {
    private LocationUtils() {
    }

    /** The distance in metres between two points, each given as latitude then longitude. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        return StringUtils.distance(lat1, lon1, lat2, lon2);
    }

    public static String toLogString(AmapLocation location, String extra) {
        return StringUtils.describeLocation(location, extra == null || extra.length() == 0 ? null : extra);
    }
}
