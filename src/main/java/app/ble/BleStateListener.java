package app.ble;

/** A listener of the Bluetooth devices the scanner sees, under the name BluetoothScanProvider takes it by. */
public interface BleStateListener {
}
