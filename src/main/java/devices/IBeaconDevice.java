package devices;

import beacon.BleBeacon;

/** An iBeacon: its proximity UUID (major and minor are BleBeacon's) and the distance its signal gives. */
public class IBeaconDevice extends BleBeacon {
    public String uuid;
    /** Estimated metres from rssi and txPower, or -1 when either is 0. */
    public double distance;
}
