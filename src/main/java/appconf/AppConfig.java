package appconf;

import java.util.concurrent.ConcurrentHashMap;

/**
 * String settings of the location engine that the cloud config or the host sets, read with a
 * default (e.g. "aos_country" for the network-location request).
 */
public final class AppConfig {
    public static final AppConfig shared = new AppConfig();

    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public String readString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public void putString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
