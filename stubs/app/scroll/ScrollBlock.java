// Stand-in for an internal of Jetpack Compose (the user-input scroll/drag block), reached only by library bodies of merged
// classes; compile-only.
package app.scroll;

public final class ScrollBlock {
    public ScrollBlock(Object owner, Object scope, Object continuation, int kind) {
    }
}
