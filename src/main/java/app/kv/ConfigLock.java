package app.kv;

import android.content.SharedPreferences;

/**
 * The engine's stored key-value file (M.A_2.Store is the one instance); a reader that takes the
 * whole file at once holds this object's lock while it does.
 */
public class ConfigLock {
    public final SharedPreferences preferences;

    public ConfigLock(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
