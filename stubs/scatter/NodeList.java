package scatter;

// Stand-in for androidx.collection.MutableObjectList (its size and backing array), reached only
// by library bodies of merged classes (Compose's HitPathTracker); compile-only.
public class NodeList {
    public int size;
    public Object[] items = new Object[0];

    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }
}
