// Stand-in for an internal of Jetpack Compose (DepthSortedSet), reached only by library bodies of merged
// classes; compile-only.
package app.nodeset;

public final class SortedNodeSet {
    public Object nodes;

    public SortedNodeSet(int flags) {
    }

    public void add(Object node) {
        throw new UnsupportedOperationException();
    }

    public boolean contains(Object node) {
        throw new UnsupportedOperationException();
    }
}
