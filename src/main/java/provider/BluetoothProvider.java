package provider;

import service.CellRequestCallback;

import java.util.List;

/** The Bluetooth scanner: iBeacon scans for a listener, and the beacons seen in a time window. */
public interface BluetoothProvider extends app.ble.BleScanSource {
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

    // BluetoothScanProvider's names (app.ble.BleScanSource) for the calls above.
    @Override
    default boolean addScanListener(app.ble.BleScanListener listener, app.callback.CellRequestCallback callback) {
        return requestUpdates((BeaconListener) listener, (CellRequestCallback) callback);
    }

    @Override
    default boolean isBluetoothEnabled() {
        return isEnabled();
    }

    @Override
    default boolean addStateListener(app.ble.BleStateListener listener, app.callback.CellRequestCallback callback) {
        return addDeviceListener((DeviceListener) listener, (CellRequestCallback) callback);
    }

    @Override
    default boolean isScanning() {
        return isReady();
    }

    @Override
    default List getScanResults(int n) {
        return collectBeacons(n);
    }

    @Override
    default boolean removeScanListener(app.ble.BleScanListener listener) {
        return removeUpdates((BeaconListener) listener);
    }

    @Override
    default boolean removeStateListener(app.ble.BleStateListener listener) {
        return removeDeviceListener((DeviceListener) listener);
    }

    @Override
    default boolean isBleSupported() {
        return hasPermission();
    }
}
