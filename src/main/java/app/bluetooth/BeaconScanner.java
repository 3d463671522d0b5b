package app.bluetooth;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;

import android.os.Build;

/**
 * The BLE scanner as the scan watchdog (TaskRunnable case 28) restarts it: the system scanner and
 * the callback its scan runs with, and whether Bluetooth is on.
 */
public abstract class BeaconScanner {
    public BluetoothLeScanner leScanner;
    public ScanCallback scanCallback;

    public abstract boolean isBluetoothOn();

    /** A scan stopped and started again in the same moment is only allowed from Android 7 on. */
    public static boolean canRestartScan() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
