// Stand-in for an internal of Jetpack Compose (LayoutNode), reached only by library bodies of merged
// classes; compile-only.
package app.node;

import app.collection.GrowableArray;

public abstract class Node {
    public LayoutState layoutState;
    public NodeChain nodes;
    public boolean isDeactivated;
    public boolean positionedDirty;

    public abstract boolean isPlaced();

    public abstract GrowableArray<Node> children();

    public static final class LayoutState {
        public int stage;
        public boolean layoutPending;
        public boolean measurePending;
    }

    public static final class NodeChain {
        public Object head;
    }
}
