package fontcache;

// Stand-in for Compose ui-text's internal AsyncTypefaceCache.AsyncTypefaceResult, reached only by
// library bodies of merged classes; compile-only.
public class CacheEntry {
    public final Object value;

    public CacheEntry(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
