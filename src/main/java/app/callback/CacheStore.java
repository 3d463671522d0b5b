package app.callback;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Extra fields for the next network-location request: the GNSS controller puts its cached GPS fix
 * here ("gpscache") before it asks the network manager for a fix.
 */
public final class CacheStore {
    public static final ConcurrentHashMap<String, String> extras = new ConcurrentHashMap<>();

    private CacheStore() {
    }
}
