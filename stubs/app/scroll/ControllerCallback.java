// Stand-in for an internal of Jetpack Compose (a scroll/drag lambda), reached only by library bodies of merged
// classes; compile-only.
package app.scroll;

public final class ControllerCallback {
    public ControllerCallback(ScrollController controller, int kind) {
    }
}
