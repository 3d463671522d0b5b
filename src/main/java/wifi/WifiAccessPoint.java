package wifi;

import scan.CellInfoHolder;

/** An access point as the network-location request sends it. */
public class WifiAccessPoint extends CellInfoHolder {
    /** When it was scanned, in wall-clock millis. */
    public long scanTime;

    public WifiAccessPoint(boolean connected) {
        super(connected);
    }

    /** The request's copy of a scanned or joined access point, dated on the wall clock. */
    public static WifiAccessPoint of(CellInfoHolder holder) {
        WifiAccessPoint point = new WifiAccessPoint(holder.connected);
        point.bssid = holder.bssid;
        point.rssi = holder.rssi;
        point.ssid = holder.ssid;
        point.frequency = holder.frequency;
        point.timestamp = holder.timestamp;
        point.age = holder.age;
        point.scanTime = System.currentTimeMillis() - (android.os.SystemClock.elapsedRealtime() - holder.timestamp);
        return point;
    }
}
