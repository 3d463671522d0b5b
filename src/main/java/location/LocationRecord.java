package location;

/**
 * One row of the offline location table (LCL): a cell or Wi-Fi id with its position (×1e6
 * degrees as ints), accuracy, confidence and neighbour ids. used marks a record whose id already
 * has a row.
 */
public final class LocationRecord {
    public final boolean main;
    public boolean used;
    public final long id;
    public final int lat;
    public final int lng;
    public final int acc;
    public final int conf;
    public final String nb;
    public final long timestamp;

    public LocationRecord(boolean main, boolean used, long id, int lat, int lng, int acc, int conf, String nb, long timestamp) {
        this.main = main;
        this.used = used;
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.acc = acc;
        this.conf = conf;
        this.nb = nb;
        this.timestamp = timestamp;
    }
}
