package loccache;

import java.util.ArrayList;
import java.util.List;

import com.amap.location.support.bean.location.AmapLocation;

import offline.MatchSet;
import scan.Fingerprint;

/**
 * The local location cache: online fixes kept with the fingerprint they were computed from. A
 * later fingerprint on the same main cell whose Wi-Fi keys overlap enough gets the stored fix.
 */
public class LocalCache {
    public static class Config {
        /** The least share of Wi-Fi keys the stored and queried scans must have in common. */
        public double minWifiOverlap = 0.5;
        public int maxEntries = 200;
    }

    /** A cache hit: the fix, how it matched (level 1 cell only, 2 with Wi-Fi), its counts and score. */
    public static class Hit {
        public AmapLocation location;
        public int level;
        /** Wi-Fi keys stored, queried and shared. */
        public final int[] counts = new int[3];
        public double score;
        public float radius;

        public AmapLocation toResult() {
            if (location == null) {
                return null;
            }
            AmapLocation result = new AmapLocation(location);
            result.source = "cache";
            return result;
        }
    }

    private static class Stored {
        String cellKey;
        long[] wifiKeys;
        int wifiCount;
        AmapLocation location;
    }

    public final Config config = new Config();
    private final List<Stored> entries = new ArrayList<>();

    /** Fills query from fingerprint; false when it has no main cell to look up by. */
    public static boolean prepare(Fingerprint fingerprint, CacheQuery query, MatchSet matches) {
        if (fingerprint == null || fingerprint.mainCell == null) {
            return false;
        }
        query.cellKey = fingerprint.mainCell.key();
        int[] counter = new int[1];
        query.wifiKeys = Fingerprints.wifiKeys(fingerprint, counter);
        query.wifiCount = counter[0];
        matches.matched.clear();
        return true;
    }

    public synchronized Hit lookup(MatchSet matches, CacheQuery query) {
        Hit best = null;
        for (Stored stored : entries) {
            if (!stored.cellKey.equals(query.cellKey)) {
                continue;
            }
            int common = 0;
            long[] shared = new long[stored.wifiCount];
            for (int i = 0; i < stored.wifiCount; i++) {
                for (int j = 0; j < query.wifiCount; j++) {
                    if (stored.wifiKeys[i] == query.wifiKeys[j]) {
                        shared[common] = query.wifiKeys[j];
                        common++;
                        break;
                    }
                }
            }
            int total = stored.wifiCount + query.wifiCount;
            double score = total == 0 ? 1.0 : common * 2.0 / total;
            if (total != 0 && score < query.config.minWifiOverlap) {
                continue;
            }
            if (best == null || score > best.score) {
                matches.matched.clear();
                for (int k = 0; k < common; k++) {
                    matches.matched.add(shared[k]);
                }
                best = new Hit();
                best.location = stored.location;
                best.level = total == 0 ? 1 : 2;
                best.counts[0] = stored.wifiCount;
                best.counts[1] = query.wifiCount;
                best.counts[2] = common;
                best.score = score;
                best.radius = stored.location.k;
            }
        }
        return best;
    }

    /** Keeps location for fingerprint, replacing what was stored for the same scan. */
    public synchronized void store(Fingerprint fingerprint, AmapLocation location) {
        if (fingerprint == null || fingerprint.mainCell == null || location == null) {
            return;
        }
        Stored stored = new Stored();
        stored.cellKey = fingerprint.mainCell.key();
        int[] counter = new int[1];
        stored.wifiKeys = Fingerprints.wifiKeys(fingerprint, counter);
        stored.wifiCount = counter[0];
        stored.location = new AmapLocation(location);
        entries.removeIf(e -> e.cellKey.equals(stored.cellKey) && java.util.Arrays.equals(e.wifiKeys, stored.wifiKeys));
        entries.add(stored);
        while (entries.size() > config.maxEntries) {
            entries.remove(0);
        }
    }
}
