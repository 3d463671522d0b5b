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
    /** The BSSID's short code in a collection upload (see codec.BssidCodec). */
    public short code;
    /** Since when the signal cache has seen the access point at its present level (elapsed ms). */
    public long time;

    public CellInfoHolder(boolean connected) {
        this.connected = connected;
    }

    /**
     * The origin id the offline statistics table keeps for an access point's id: its decimal text,
     * which the caller parses back into a number.
     */
    public static String originIdOf(long id) {
        return String.valueOf(id);
    }
}
