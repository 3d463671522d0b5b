/*
 * Receives BLE scan results from the system and hands each one as message 1 to handler, whose
 * looper runs on a ScanLooperThread; devicesByKey holds the per-device result histories that
 * BluetoothBeaconScanner.collectBeacons reads.
 */
package app.bluetooth.ibeacon;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;

import app.task.TaskRunnable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 异步执行
 */
public final class IBeaconScanCallback extends ScanCallback {
    public final BluetoothBeaconScanner scanner;
    public long lastScanTime = 0L;
    public long lastCheckTime = 0L;
    public final ConcurrentHashMap devicesByKey = new ConcurrentHashMap();
    public Handler handler;
    /**
     * Read on the scan callback thread without locking; written under this object's monitor by
     * requestUpdates and removeUpdates.
     */
    public volatile boolean scanning = false;
    public final TaskRunnable timeoutTask = new TaskRunnable(this, 28);
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public IBeaconScanCallback(BluetoothBeaconScanner scanner) {
        super();
        this.scanner = scanner;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        if (this.scanning) {
            try {
                Handler mHandler = this.handler;
                // Results are dropped while not scanning, before the looper thread has created
                // handler, or once that thread has died; any exception while sending is ignored.
                if (mHandler != null) {
                    if (!mHandler.getLooper().getThread().isAlive()) {
                        return;
                    }

                    mHandler.obtainMessage(1, result).sendToTarget();
                }
            } catch (Exception ignored) {
            }

        }
    }
}
