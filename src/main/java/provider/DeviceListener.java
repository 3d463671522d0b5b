package provider;

/** A listener of the Bluetooth devices the scanner sees. */
public interface DeviceListener extends app.ble.BleStateListener {
}
