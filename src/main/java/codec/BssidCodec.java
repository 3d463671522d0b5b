package codec;

import java.util.HashMap;

/**
 * Short codes for access points in collection uploads: each BSSID key gets the next free code the
 * first time it is seen, and keeps it for the life of the process. Callers hold the
 * FormComposables class lock around a lookup.
 */
public final class BssidCodec {
    private static final BssidCodec INSTANCE = new BssidCodec();

    public final HashMap<Long, Short> table = new HashMap<>();

    public static BssidCodec instance() {
        return INSTANCE;
    }

    /** The key's code; a new key gets size + 1, and 0 once the short codes are used up. */
    public static short lookupCode(HashMap table, long key) {
        Short code = (Short) table.get(key);
        if (code != null) {
            return code;
        }
        if (table.size() >= Short.MAX_VALUE) {
            return 0;
        }
        short next = (short) (table.size() + 1);
        table.put(key, next);
        return next;
    }
}
