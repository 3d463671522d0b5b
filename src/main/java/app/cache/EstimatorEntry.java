package app.cache;

/** One saved row of an EstimatorCache: the value, how often it was seen and when (ms). */
public class EstimatorEntry {
    public final int value;
    public final int count;
    public final long updateTime;

    public EstimatorEntry(int value, int count, long updateTime) {
        this.value = value;
        this.count = count;
        this.updateTime = updateTime;
    }
}
