// Stand-in for an internal of Jetpack Compose (ui-text WordIterator), reached only by library bodies of merged
// classes; compile-only.
package app.segment;

public final class WordBreaker {
    public Object iterator;

    public void checkOffset(int offset) {
        throw new UnsupportedOperationException();
    }
}
