package offline;

import com.amap.location.support.bean.location.AmapLocation;

import app.util.holder.OfflineSettings;
import download.OfflineDownloader;
import scan.Fingerprint;
import sources.OfflineSource;
import tables.LruTable;

/**
 * The offline location engine: learns the online fixes delivered for each main cell and answers a
 * later fingerprint on a learned cell without the network. lru keeps the learned cells.
 */
public class OfflineEngine {
    public LruTable lru;
    /** 0 new, 1 trained. */
    public int state;
    public OfflineSettings settings;
    public OfflineSource source;
    public OfflineDownloader downloader;
    public Thread trainThread;

    /** The learned fix of fingerprint's main cell, as a fresh "offline" copy; null when unknown. */
    public synchronized AmapLocation locate(Fingerprint fingerprint, int level, boolean force) {
        if (fingerprint == null || fingerprint.mainCell == null || lru == null) {
            return null;
        }
        AmapLocation learned = (AmapLocation) lru.get(fingerprint.mainCell.key());
        if (learned == null) {
            return null;
        }
        AmapLocation result = new AmapLocation(learned);
        result.source = "offline";
        result.d_3 = System.currentTimeMillis();
        return result;
    }

    public synchronized void onOnlineResult(Fingerprint fingerprint, AmapLocation location, String requestId) {
        if (fingerprint == null || fingerprint.mainCell == null || location == null || lru == null) {
            return;
        }
        AmapLocation learned = new AmapLocation(location);
        learned.requestId = requestId;
        lru.put(fingerprint.mainCell.key(), learned);
    }
}
