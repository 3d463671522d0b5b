package snapshot;

/**
 * One timed reading slot: timestamp (0 while empty) and the reading's values. Kind 5 holds a
 * six-value sensor reading (three axes and their three biases). A Wi-Fi scan's slot holds its
 * access points (wifiList) and the scan's time.
 */
public final class WifiSnapshot {
    public final int kind;
    public long timestamp;
    public Object values;
    public Object wifiList;
    public long time;

    public WifiSnapshot(int kind) {
        this.kind = kind;
        if (kind == 5) {
            this.values = new float[6];
        }
    }
}
