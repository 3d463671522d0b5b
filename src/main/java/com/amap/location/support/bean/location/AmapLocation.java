package com.amap.location.support.bean.location;

import java.util.HashMap;

/**
 * One location fix as the engine passes it between its modules: a GNSS fix, a network fix or a
 * result of the soft GNSS solver. Modules tag a fix with extras (its solver type, event times)
 * that travel with it to the host.
 */
public class AmapLocation {
    public final HashMap<String, Object> extras = new HashMap<>();

    /** Puts one extra, replacing any earlier value under the same key. */
    public final void i(String key, Object value) {
        extras.put(key, value);
    }
}
