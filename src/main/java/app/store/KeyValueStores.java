package app.store;

import M.A_2;
import app.kv.ConfigLock;

/** The engine's key-value stores. */
public final class KeyValueStores {
    private KeyValueStores() {
    }

    /** The location store ("amap_loc_store"), which also keeps the gateway's limit strategies. */
    public static ConfigLock getLocationStore() {
        return A_2.h();
    }
}
