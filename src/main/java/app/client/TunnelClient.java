package app.client;

import java.util.Calendar;
import java.util.HashMap;

import app.storage.DbProvider;

/**
 * Shared by the upload tunnels: their database, the server they post to and what each has sent
 * today on each network. Tunnel i has the table (and log suffix) nameFor(i) and posts to the base
 * URL followed by that name.
 */
public final class TunnelClient {
    public final DbProvider database;
    /** The upload server's base URL, a setting of the host; null sends nothing. */
    public final String baseUrl;
    /** Bytes sent today, keyed by tunnel index and network. */
    private final HashMap<Long, Long> used = new HashMap<>();
    private int day = -1;

    public TunnelClient(DbProvider database, String baseUrl) {
        this.database = database;
        this.baseUrl = baseUrl;
    }

    public static String nameFor(int index) {
        return "_tunnel" + index;
    }

    public String getUploadUrl(int index) {
        if (baseUrl == null) {
            return null;
        }
        return (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + nameFor(index);
    }

    /** Adds size to what tunnel index has sent today on network net. */
    public synchronized void recordUpload(int index, long size, int net) {
        rollDay();
        Long key = key(index, net);
        Long before = used.get(key);
        used.put(key, (before == null ? 0L : before) + size);
    }

    public synchronized long getUsedQuota(int index, int net) {
        rollDay();
        Long value = used.get(key(index, net));
        return value == null ? 0L : value;
    }

    private static Long key(int index, int net) {
        return ((long) index << 32) | (net & 0xffffffffL);
    }

    /** The quotas are per day: a new day starts from nothing sent. */
    private void rollDay() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (today != day) {
            used.clear();
            day = today;
        }
    }
}
