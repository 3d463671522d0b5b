package app.cache;

/**
 * What a SignalCache keeps for one key: the level it was last seen at and since when (elapsed
 * realtime, ms).
 */
public final class CacheEntry {
    public int level;
    public long time;

    public CacheEntry(int level, long time) {
        this.level = level;
        this.time = time;
    }
}
