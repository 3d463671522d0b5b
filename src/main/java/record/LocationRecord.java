package record;

/**
 * One point of the GPS history sent with network-location requests: time, position in 1e-7
 * degrees, accuracy in metres, its source (1 GPS), which fields are set (mask) and a reserved
 * field of the record's layout.
 */
public final class LocationRecord {
    public long time;
    public int lat;
    public int lng;
    public int accuracy;
    public int source;
    public int mask;
    public int reserved;

    @Override
    public String toString() {
        return time + "," + lat + "," + lng + "," + accuracy + "," + source + "," + mask + "," + reserved;
    }
}
