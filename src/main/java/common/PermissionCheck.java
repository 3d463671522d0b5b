package common;

import iod.registry.StringUtils;

/** The distance helper under the name the speed filter calls it by: longitude before latitude. */
public final class PermissionCheck {
    private PermissionCheck() {
    }

    public static double distance(double lon1, double lat1, double lon2, double lat2) {
        return StringUtils.distance(lat1, lon1, lat2, lon2);
    }
}
