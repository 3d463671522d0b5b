package signal;

import android.os.SystemClock;

import app.ime.TaggedHolder;
import app.location.track.LocationBatch;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * The collection's signal collector, the owner of LocationDispatcher kind 1: while started, each
 * GNSS fix goes to its listener with the Wi-Fi collector's last scan and the cell collector's
 * cells; the timeout task runs on its handler once no fix came for 30 s.
 */
public class SignalCollector {
    public volatile boolean started;
    public TaggedHolder handler;
    public Runnable timeoutTask;
    public Listener listener;
    public final WifiScanCollector wifiCollector = new WifiScanCollector();
    public final CellCollector cellCollector = new CellCollector();
    /** When the last GNSS fix came (elapsed realtime). */
    public volatile long lastGpsTime;

    public static void onGpsLocation(SignalCollector collector) {
        collector.lastGpsTime = SystemClock.elapsedRealtime();
    }

    /** Takes each GNSS fix with its Wi-Fi and cells (the collection's LocationBatch). */
    public interface Listener {
        void onLocation(AmapLocation location, LocationBatch batch);
    }
}
