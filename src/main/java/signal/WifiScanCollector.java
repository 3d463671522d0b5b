package signal;

import app.ime.TaggedHolder;

import snapshot.WifiSnapshot;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The signal collector's Wi-Fi side: WifiScanListener's other kinds keep each fresh scan here
 * (under scanLock, stamped on the wall clock) and, while running, post the next scan (message 2)
 * scanInterval later; snapshot() is the last scan as the collection records it.
 */
public class WifiScanCollector {
    public final Object scanLock = new Object();
    public final ArrayList scanResults = new ArrayList();
    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    public volatile long lastScanTime;
    /** When the collector's scans began (wall clock), the first time of each record. */
    public volatile long scanTime;
    public volatile boolean running;
    public TaggedHolder handler;
    public long scanInterval;

    public WifiSnapshot snapshot() {
        WifiSnapshot snapshot = new WifiSnapshot(0);
        synchronized (scanLock) {
            snapshot.wifiList = new ArrayList(scanResults);
            snapshot.time = lastScanTime;
        }
        snapshot.timestamp = snapshot.time;
        return snapshot;
    }
}
