package lru;

// Stand-in for Compose ui-text's internal SimpleArrayMap, reached only by library bodies of merged
// classes; compile-only.
public class SimpleCache {
    public int[] keys;
    public Object[] values;
    public int count;

    public Object lookup(Object key) {
        throw new UnsupportedOperationException();
    }

    public Object store(Object key, Object value) {
        throw new UnsupportedOperationException();
    }
}
