package beacon;

/** An iBeacon of a scan: its address, name and ids, as the network-location request sends them. */
public class BleBeacon extends SortableItem {
    /** The device address as a number (see StringUtils.macToLong). */
    public long mac;
    public String name;
    /** The advertisement's extra bytes as text, or null. */
    public String extInfo;
    public int major;
    public int minor;
    /** The advertised transmit power at 1 m, in dBm. */
    public int txPower;
    public boolean connectable;
    /** BluetoothDevice's type (classic, LE, dual) and its class of device. */
    public int deviceType;
    public int deviceClass;
    /** When the device was seen, in elapsed-realtime millis. */
    public long elapsedTime;
}
