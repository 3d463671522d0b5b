package devices;

/**
 * One Bluetooth device of a scan, as the Bluetooth scanner fills it: its address, name, kind and
 * class, and whether it is connected or already known to a listener.
 */
public class SortableItem extends beacon.SortableItem {
    /** The device address as a number (see StringUtils.macToLong). */
    public long mac;
    public String name;
    /** BluetoothDevice's type (classic, LE, dual), or 10 for an iBeacon. */
    public int type;
    public int majorClass;
    public int deviceClass;
    public boolean connected;
    public boolean known;
}
