// Stand-in for an internal of Jetpack Compose (the TreeSet inside DepthSortedSet), reached only by library bodies of merged
// classes; compile-only.
package app.node;

public final class NodeSet {
    public boolean isEmpty() {
        throw new UnsupportedOperationException();
    }
}
