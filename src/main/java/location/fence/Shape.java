package location.fence;

/**
 * An area given by its two corners. Both fence parsers pass the longitudes first and the
 * latitudes after them (GeoFence: lng1, lng2, lat1, lat2; CircleFence the same fields of its
 * line), in either order within a pair.
 */
public class Shape {
    public final double minLongitude;
    public final double maxLongitude;
    public final double minLatitude;
    public final double maxLatitude;

    public Shape(double longitude1, double longitude2, double latitude1, double latitude2) {
        this.minLongitude = Math.min(longitude1, longitude2);
        this.maxLongitude = Math.max(longitude1, longitude2);
        this.minLatitude = Math.min(latitude1, latitude2);
        this.maxLatitude = Math.max(latitude1, latitude2);
    }

    public final boolean contains(double latitude, double longitude) {
        return latitude >= minLatitude && latitude <= maxLatitude
                && longitude >= minLongitude && longitude <= maxLongitude;
    }

    @Override
    public String toString() {
        return minLongitude + "," + maxLongitude + "," + minLatitude + "," + maxLatitude;
    }
}
