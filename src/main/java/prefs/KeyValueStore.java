package prefs;

/** The engine's key-value store (GoogleMapKt) under the name the model request reads it by. */
public final class KeyValueStore {
    private KeyValueStore() {
    }

    public static String getString(String key, String defaultValue) {
        return GoogleMapKt.getString(key, defaultValue);
    }
}
