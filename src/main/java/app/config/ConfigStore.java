package app.config;

import prefs.GoogleMapKt;

/** The engine's stored values (its preferences) read one by one, e.g. the last feedback time. */
public final class ConfigStore {
    private static final ConfigStore instance = new ConfigStore();

    public static ConfigStore getInstance() {
        return instance;
    }

    public long getLong(String key) {
        return GoogleMapKt.sharedPrefs().getLong(key, 0L);
    }
}
