// Stand-in for an internal of Jetpack Compose (LazyLayoutItemContentFactory), reached only by library bodies of merged
// classes; compile-only.
package app.lazylist;

public final class ItemContentFactory {
    public Object getContentType(Object slotId) {
        throw new UnsupportedOperationException();
    }
}
