package history;

/**
 * One point of a location track as the network-location request sends it: degrees times 1e6,
 * accuracy in metres, wall-clock millis, and the motion state, floor level and direction.
 */
public class LocationRecord {
    public int longitude;
    public int latitude;
    public int accuracy;
    public long time;
    public int state;
    public int level;
    public int direction;
}
