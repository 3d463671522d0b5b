package beacon;

import devices.BleDevice;

/**
 * An iBeacon as the network-location request sends it: the device fields of the scan (address,
 * name, class, power, signal) and its ids.
 */
public class BleBeacon extends BleDevice {
    /** The advertisement's extra bytes as text, or null. */
    public String extInfo;
    public int major;
    public int minor;
}
