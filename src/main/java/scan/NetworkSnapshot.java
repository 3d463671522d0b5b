package scan;

import java.util.ArrayList;
import java.util.List;

/** What the network-location request sends of the device's surroundings. */
public class NetworkSnapshot {
    /** The cells (cell.* beans) seen, null or empty when there are none. */
    public ArrayList cells;
    /** The scanned access points (wifi.WifiAccessPoint) and the connected one, or null. */
    public ArrayList wifiList;
    public wifi.WifiAccessPoint connectedWifi;
    /** The Bluetooth devices (beacon.SortableItem) seen. */
    public List beacons;
    /** The cell tracks; when set, the request carries them (see TrackConverter.convertTracks). */
    public List tracks;
    /** The host's location tag, or null. */
    public String locTag;
}
