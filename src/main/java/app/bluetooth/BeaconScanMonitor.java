package app.bluetooth;

import android.os.Handler;

/**
 * The BLE scan watchdog that TaskRunnable case 28 runs every 10 s while running: a scan with no
 * result for 5 s is restarted on its scanner.
 */
public abstract class BeaconScanMonitor {
    public volatile boolean running;
    public long lastResultTime;
    public BeaconScanner scanner;
    public Handler handler;
}
