package app.ble;

/** A listener of the BLE scan's beacons, under the name BluetoothScanProvider takes it by. */
public interface BleScanListener {
}
