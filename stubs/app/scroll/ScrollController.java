// Stand-in for an internal of Jetpack Compose (the scrollable and draggable state plumbing), reached only by library bodies of merged
// classes; compile-only.
package app.scroll;

public final class ScrollController {
    public Object scroll(Object priority, Object block, Object continuation) {
        throw new UnsupportedOperationException();
    }

    public Object drag(Object priority, Object block, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
