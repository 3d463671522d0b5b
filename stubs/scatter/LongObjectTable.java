package scatter;

// Stand-in for androidx.collection.MutableLongObjectMap with its internal arrays, reached only by
// library bodies of merged classes (Compose's HitPathTracker); compile-only.
public class LongObjectTable {
    public long[] metadata;
    public long[] keys;
    public Object[] values;
    public int size;
    public int capacity;
    public int growthLimit;

    public void initStorage(int capacity) {
        throw new UnsupportedOperationException();
    }

    public Object get(long key) {
        throw new UnsupportedOperationException();
    }

    public void set(long key, Object value) {
        throw new UnsupportedOperationException();
    }
}
