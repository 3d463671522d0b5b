package widgets;

import java.util.ArrayList;

// Stand-in for ConstraintLayout core's ConstraintWidgetContainer, reached only by library bodies of
// merged classes; compile-only.
public class Container extends Widget {
    public final ArrayList<Object> children = new ArrayList<>();
    public final Graph graph = new Graph();
    /** setPass. */
    public int optimizationLevel;

    public void updateLayout() {
        throw new UnsupportedOperationException();
    }

    /** The dependency graph; dirty = invalidateGraph. */
    public static class Graph {
        public boolean dirty;
    }
}
