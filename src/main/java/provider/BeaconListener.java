package provider;

/** A listener of the Bluetooth scanner's iBeacon scans; the scanner keeps it while it scans. */
public interface BeaconListener extends app.ble.BleScanListener {
}
