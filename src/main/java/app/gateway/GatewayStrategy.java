package app.gateway;

import android.content.SharedPreferences;

import app.kv.ConfigLock;
import app.store.KeyValueStores;

/**
 * One request limit of the local gateway, kept in the location store under
 * "GATEWAY_STRATEGY_" + name as the time (ms) until which it holds.
 */
public final class GatewayStrategy {
    public static final String PREFIX = "GATEWAY_STRATEGY_";

    public final String name;
    public long until;

    public GatewayStrategy(String name) {
        this.name = name;
    }

    public void load() {
        ConfigLock store = KeyValueStores.getLocationStore();
        synchronized (store) {
            try {
                until = Long.parseLong(store.preferences.getString(PREFIX + name, "0"));
            } catch (RuntimeException e) {
                until = 0L;
            }
        }
    }

    /** Milliseconds the limit still holds; zero or less once it has run out. */
    public long remaining() {
        return until - System.currentTimeMillis();
    }

    public void delete() {
        ConfigLock store = KeyValueStores.getLocationStore();
        synchronized (store) {
            SharedPreferences.Editor editor = store.preferences.edit();
            editor.remove(PREFIX + name);
            editor.commit();
        }
    }
}
