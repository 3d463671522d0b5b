package loccache;

import scan.CellInfoHolder;
import scan.Fingerprint;

/** Keys derived from a fingerprint. */
public final class Fingerprints {
    private Fingerprints() {
    }

    /**
     * The BSSIDs of the joined and scanned access points, each once; counter[0] gets how many. Null
     * (and a count of 0) when there are none.
     */
    public static long[] wifiKeys(Fingerprint fingerprint, int[] counter) {
        int capacity = fingerprint.wifiList.size() + (fingerprint.connectedWifi != null ? 1 : 0);
        long[] keys = new long[capacity];
        int count = 0;
        if (fingerprint.connectedWifi != null) {
            keys[count++] = fingerprint.connectedWifi.bssid;
        }
        for (CellInfoHolder wifi : fingerprint.wifiList) {
            boolean seen = false;
            for (int i = 0; i < count; i++) {
                if (keys[i] == wifi.bssid) {
                    seen = true;
                    break;
                }
            }
            if (!seen) {
                keys[count++] = wifi.bssid;
            }
        }
        counter[0] = count;
        return count == 0 ? null : keys;
    }
}
