package app.cache;

import android.os.SystemClock;

import app.ime.TaggedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Remembers since when each Wi-Fi access point or cell has been seen at its present signal level,
 * so a reading that did not change keeps its first time. The subclasses say how to read an item's
 * key, level and time and give the limits; entries older than getExpireMillis() go, and past
 * getCountLimit() the oldest go first. EstimatorCache holds the entries and saves them.
 */
public abstract class SignalCache extends EstimatorCache {
    public SignalCache(String name, TaggedHolder handler) {
        super(name, handler);
    }

    public abstract long getTime(Object item);

    public abstract String getKey(Object item);

    public abstract int getLevel(Object item);

    public abstract boolean isLevelChanged(int level, Object item);

    public abstract void setTime(Object item, long time, boolean shift);

    /**
     * Dates each item of a new reading: an item whose level changed (or that is new) starts now,
     * one that did not keeps the time of its entry. shift is passed on to setTime.
     */
    public final synchronized void update(List items, boolean shift) {
        long now = SystemClock.elapsedRealtime();
        if (items != null) {
            for (Object item : items) {
                String key = getKey(item);
                CacheEntry entry = (CacheEntry) entries.get(key);
                if (entry == null || isLevelChanged(entry.level, item)) {
                    setTime(item, now, shift);
                    entries.put(key, new CacheEntry(getLevel(item), getTime(item)));
                } else {
                    setTime(item, entry.time, false);
                }
            }
        }
        trim(now);
        dirty = true;
    }

    private void trim(long now) {
        long expire = getExpireMillis();
        Iterator it = entries.values().iterator();
        while (it.hasNext()) {
            if (now - ((CacheEntry) it.next()).time > expire) {
                it.remove();
            }
        }
        int limit = getCountLimit();
        if (entries.size() > limit) {
            ArrayList keys = new ArrayList(entries.keySet());
            // Newest first, so the keys past the limit are the oldest.
            Collections.sort(keys, new OrderComparator(this, 0));
            for (int i = Math.max(limit, 0); i < keys.size(); i++) {
                entries.remove(keys.get(i));
            }
        }
    }
}
