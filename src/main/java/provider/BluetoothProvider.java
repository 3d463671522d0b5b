package provider;

import service.CellRequestCallback;

import java.util.List;

/** The Bluetooth scanner: iBeacon scans for a listener, and the beacons seen in a time window. */
public interface BluetoothProvider {
    boolean isReady();

    boolean isEnabled();

    boolean hasPermission();

    boolean addDeviceListener(DeviceListener listener, CellRequestCallback callback);

    boolean removeDeviceListener(DeviceListener listener);

    /** Starts scanning for the listener; events run on callback's thread. */
    boolean requestUpdates(BeaconListener listener, CellRequestCallback callback);

    boolean removeUpdates(BeaconListener listener);

    /** The iBeacons (devices.IBeaconDevice) seen in the last timeWindow milliseconds. */
    List collectBeacons(int timeWindow);
}
