package devices;

/** A Bluetooth LE device of a scan, with the transmit power its advertisement gives. */
public class BleDevice extends SortableItem {
    /** In dBm; for an iBeacon, the advertised power at 1 m. */
    public int txPower;
}
