package lru;

// Stand-in for Compose ui-text's internal LruCache, reached only by library bodies of merged
// classes; compile-only.
public class LruCache {
    public Object lookup(Object key) {
        throw new UnsupportedOperationException();
    }

    public Object store(Object key, Object value) {
        throw new UnsupportedOperationException();
    }
}
