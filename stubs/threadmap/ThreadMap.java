package threadmap;

// Stand-in for Compose runtime's internal ThreadMap, reached only by library bodies of merged
// classes; compile-only.
public class ThreadMap {
    public Object[] values = new Object[0];

    public int indexOf(long id) {
        throw new UnsupportedOperationException();
    }

    public ThreadMap with(long id, Object value) {
        throw new UnsupportedOperationException();
    }
}
