package service;

import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.bluetooth.ibeacon.IBeaconScanCallback;
import app.bluetooth.ibeacon.ScanLooperThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The BLE scan's handler on its looper thread: message 1 is a scan result, added to its device's
 * history (arrival order, as collectBeacons reads it) and stamped as the scan's last result.
 */
public final class HandlerCallback extends Handler {
    /** Results older than this leave a history: no beacon window reads further back. */
    private static final long HISTORY_NANOS = 30000000000L;

    public final ScanLooperThread thread;

    public HandlerCallback(ScanLooperThread thread, Looper looper) {
        super(looper);
        this.thread = thread;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || !(msg.obj instanceof ScanResult)) {
            return;
        }
        ScanResult result = (ScanResult) msg.obj;
        IBeaconScanCallback owner = thread.owner;
        String key = result.getDevice() == null ? "" : result.getDevice().getAddress();
        List history = (List) owner.devicesByKey.get(key);
        if (history == null) {
            history = new CopyOnWriteArrayList();
            owner.devicesByKey.put(key, history);
        }
        history.add(result);
        long oldest = SystemClock.elapsedRealtimeNanos() - HISTORY_NANOS;
        while (history.size() > 1 && ((ScanResult) history.get(0)).getTimestampNanos() < oldest) {
            history.remove(0);
        }
        owner.lastScanTime = System.currentTimeMillis();
    }
}
