// Stand-in for an internal of Jetpack Compose (DragScope), reached only by library bodies of merged
// classes; compile-only.
package app.gesture;

public interface DragScope {
}
