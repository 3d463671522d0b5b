package app.cache;

import app.ime.TaggedHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A signal cache under the names that TaskRunnable case 4 reads when it saves one: while running,
 * saveTask (case 4 on this cache) writes the entries to file each minute that they changed, one
 * "key,value,count,updateTime" line each, after dropping those older than timeoutMillis() and
 * those past maxCount(). SignalCache is the cache itself.
 */
public abstract class EstimatorCache {
    public final String tag;
    public final TaggedHolder handler;
    /** Key to CacheEntry (an EstimatorEntry). */
    public final Map entries = new HashMap();
    public volatile boolean running;
    /** Set when the entries changed since they were last written. */
    public volatile boolean dirty;
    public File file;
    public Runnable saveTask;

    public EstimatorCache(String tag, TaggedHolder handler) {
        this.tag = tag;
        this.handler = handler;
    }

    public abstract long getExpireMillis();

    public abstract int getCountLimit();

    public final int maxCount() {
        return getCountLimit();
    }

    public final long timeoutMillis() {
        return getExpireMillis();
    }
}
