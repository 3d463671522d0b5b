package app.gnss2;

import com.amap.location.support.bean.location.AmapLocation;

import iod.registry.StringUtils;

import java.util.LinkedList;

/**
 * Watches the fixes handed out for jumps: a fix far from the last one at a speed nothing moves at
 * becomes a candidate; when the next fix lies back near the anchor the jump is confirmed. Each
 * jump seen is kept, the newest last, in the store.
 */
public final class LocationJumpFilter {
    public static volatile LocationJumpFilter instance;
    public static final Object lock = new Object();
    /** Metres per second above which a move counts as a jump. */
    public static final double MAX_SPEED = 60.0D;
    /** The shortest move that counts, in metres; a move within the fixes' accuracy never does. */
    public static final double MIN_DISTANCE = 100.0D;
    public static final int MAX_STORED = 10;

    public AmapLocation anchor;
    public AmapLocation candidate;
    /** Its data is the list of jumps, each an AmapLocation[] {from, to}. */
    public GnssSingleton store;

    /** The time a fix's position was last seen, from its "jumpTime" extra or its own time. */
    static long seenAt(AmapLocation location) {
        Object time = location.b("jumpTime");
        return time instanceof Number ? ((Number) time).longValue() : location.d_3;
    }

    public static boolean isJump(AmapLocation from, AmapLocation to) {
        if (from == null || to == null) {
            return false;
        }
        double distance = StringUtils.distance(from.f, from.g, to.f, to.g);
        if (distance < Math.max(MIN_DISTANCE, from.k + to.k)) {
            return false;
        }
        double seconds = Math.abs(seenAt(to) - seenAt(from)) / 1000.0D;
        return seconds <= 0 || distance / seconds > MAX_SPEED;
    }

    /** The candidate was a jump away and back: the new fix is a jump from it but not from the anchor. */
    public static boolean isConfirmedJump(AmapLocation anchor, AmapLocation candidate, AmapLocation location) {
        return isJump(candidate, location) && !isJump(anchor, location);
    }

    /** 1 for a GNSS fix, 2 to 5 for a network fix of source type 1 to 4, 6 for any other. */
    public static int jumpType(AmapLocation location) {
        if (location == null) {
            return 0;
        }
        if ("gps".equals(location.a)) {
            return 1;
        }
        if ("network".equals(location.a)) {
            try {
                int source = Integer.parseInt(location.sourceType);
                if (source >= 1 && source <= 4) {
                    return source + 1;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return 6;
    }

    public void reportJump(AmapLocation from, AmapLocation to) {
        GnssSingleton store = this.store;
        if (store == null || !(store.data instanceof LinkedList)) {
            return;
        }
        LinkedList jumps = (LinkedList) store.data;
        jumps.add(new AmapLocation[]{from, to});
        while (jumps.size() > MAX_STORED) {
            jumps.removeFirst();
        }
    }
}
