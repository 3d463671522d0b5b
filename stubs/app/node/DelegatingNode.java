// Stand-in for an internal of Jetpack Compose (DelegatingNode), reached only by library bodies of merged
// classes; compile-only.
package app.node;

import app.modifier.ModifierNode;

public abstract class DelegatingNode extends ModifierNode {
    public ModifierNode delegate;
}
