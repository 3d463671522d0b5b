package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

/**
 * The engine's key-value store: one SharedPreferences file of the app. Before the engine's context
 * is set, reads give the default and writes are dropped.
 */
public final class GoogleMapKt {
    private static final String FILE_NAME = "location_engine_kv";

    private GoogleMapKt() {
    }

    /** The store's SharedPreferences; null while the engine has no context. */
    public static SharedPreferences sharedPrefs() {
        Context context = (Context) AppContext.context;
        return context == null ? null : context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences prefs = sharedPrefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = sharedPrefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
