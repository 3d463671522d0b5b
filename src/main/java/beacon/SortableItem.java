package beacon;

/** One Bluetooth device of a scan, as requests order them: newest or strongest first. */
public class SortableItem {
    /** When the device was seen, in milliseconds. */
    public long timestamp;
    /** Signal strength in dBm. */
    public int rssi;
}
