// Stand-in for an internal of Jetpack Compose (MutableVector), reached only by library bodies of merged
// classes; compile-only.
package app.collection;

public final class GrowableArray<T> {
    public T[] content;
    public int size;

    public GrowableArray(T[] content) {
        this.content = content;
    }

    public void add(T item) {
        throw new UnsupportedOperationException();
    }
}
