package scan;

/**
 * One Wi-Fi access point as the engine sends it: BSSID as a long, signal, SSID, frequency, the
 * elapsed-realtime millis of the reading and its age in seconds. connected marks the access point
 * the device is joined to.
 */
public class CellInfoHolder {
    public final boolean connected;
    public long bssid;
    public int rssi;
    public String ssid;
    public int frequency;
    public long timestamp;
    public short age;

    public CellInfoHolder(boolean connected) {
        this.connected = connected;
    }
}
