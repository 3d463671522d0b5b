package M;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The engine's persistent key-value store (h()) and this install's uuid (B()), both kept in the
 * application's SharedPreferences file "amap_loc_store".
 */
public class A_2 {
    public static volatile Store store;

    /** The store, opened on first use from T2.a_2.c. */
    public static Store h() {
        if (store == null) {
            synchronized (A_2.class) {
                if (store == null) {
                    store = new Store(T2.a_2.c.getSharedPreferences("amap_loc_store", Context.MODE_PRIVATE));
                }
            }
        }
        return store;
    }

    /**
     * A text request's answer, as the dispatcher's case 9 hands it: result code 1 with the body;
     * 4 no response, 5 no body, 6 an HTTP error, 7 a failure. The engine's callbacks override it.
     */
    public void Y(int resultCode, String body) {
    }

    /** A random uuid made once and then kept under "uuid". */
    public static synchronized String B() {
        Store s = h();
        String uuid = s.e("uuid", null);
        if (uuid == null || uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            s.h("uuid", uuid);
            s.i();
        }
        return uuid;
    }

    /** e reads, h writes and i commits the pending writes. */
    public static final class Store extends app.kv.ConfigLock {
        public SharedPreferences.Editor editor;

        public Store(SharedPreferences prefs) {
            super(prefs);
        }

        public String e(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }

        public synchronized void h(String key, String value) {
            if (editor == null) {
                editor = preferences.edit();
            }
            editor.putString(key, value);
        }

        public synchronized void i() {
            if (editor != null) {
                editor.commit();
                editor = null;
            }
        }
    }
}
