package cacheconfig;

import org.json.JSONObject;

/**
 * Keeps the "cache" object of the "nl" cloud-config section for the network-location cache.
 */
public final class CacheConfigParser {
    public static volatile JSONObject config = new JSONObject();

    private CacheConfigParser() {
    }

    public static void parse(JSONObject json) {
        config = json;
    }
}
