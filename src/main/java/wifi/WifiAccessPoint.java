package wifi;

import scan.CellInfoHolder;

/** An access point as the network-location request sends it. */
public class WifiAccessPoint extends CellInfoHolder {
    /** When it was scanned, in wall-clock millis. */
    public long scanTime;

    public WifiAccessPoint(boolean connected) {
        super(connected);
    }
}
