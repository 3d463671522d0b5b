// Stand-in for an internal of Jetpack Compose (GlobalPositionAwareModifierNode), reached only by library bodies of merged
// classes; compile-only.
package app.node;

public interface PositionAwareNode {
    void onPositioned(Object coordinates);
}
