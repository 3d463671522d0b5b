// Stand-in for an internal of Jetpack Compose (DelegatableNode helpers requireCoordinator and pop), reached only by library bodies of merged
// classes; compile-only.
package app.node;

import app.collection.GrowableArray;

public final class NodeUtils {
    private NodeUtils() {
    }

    public static Object requireCoordinator(Object node, int kind) {
        throw new UnsupportedOperationException();
    }

    public static <T> T pop(GrowableArray<T> stack) {
        throw new UnsupportedOperationException();
    }
}
