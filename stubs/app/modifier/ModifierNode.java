// Stand-in for an internal of Jetpack Compose (Modifier.Node with its kind masks), reached only by library bodies of merged
// classes; compile-only.
package app.modifier;

public abstract class ModifierNode {
    public int kindMask;
    public int aggregateMask;
    public ModifierNode child;
}
