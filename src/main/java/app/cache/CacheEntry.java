package app.cache;

/**
 * What a SignalCache keeps for one key: the level it was last seen at and since when (elapsed
 * realtime, ms); saved as an EstimatorEntry with the level as its value.
 */
public final class CacheEntry extends EstimatorEntry {
    public int level;
    public long time;

    public CacheEntry(int level, long time) {
        super(level, 1, time);
        this.level = level;
        this.time = time;
    }
}
