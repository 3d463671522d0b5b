package config;

/** The engine's key-value store (prefs.GoogleMapKt) under the name IOD reads its settings by. */
public final class GoogleMapKt {
    private GoogleMapKt() {
    }

    public static String getString(String key, String defaultValue) {
        return prefs.GoogleMapKt.getString(key, defaultValue);
    }
}
