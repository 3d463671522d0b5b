package app.ble;

import app.callback.CellRequestCallback;

import java.util.List;

/**
 * The BLE scanner as BluetoothScanProvider forwards to it; provider.BluetoothProvider, the
 * scanner's own interface, answers each call under its names.
 */
public interface BleScanSource {
    boolean addScanListener(BleScanListener listener, CellRequestCallback callback);

    boolean isBluetoothEnabled();

    boolean addStateListener(BleStateListener listener, CellRequestCallback callback);

    /** Whether a scan can run now: permissions granted and Bluetooth on. */
    boolean isScanning();

    List getScanResults(int n);

    boolean removeScanListener(BleScanListener listener);

    boolean removeStateListener(BleStateListener listener);

    boolean isBleSupported();
}
