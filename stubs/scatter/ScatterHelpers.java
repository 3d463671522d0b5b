package scatter;

// Stand-in for internals of androidx.collection's ScatterMap (EmptyGroup, normalizeCapacity,
// loadedCapacity), reached only by library bodies of merged classes; compile-only.
public final class ScatterHelpers {
    public static final long[] EMPTY_GROUP = new long[0];

    private ScatterHelpers() {
    }

    public static int normalizeCapacity(int n) {
        throw new UnsupportedOperationException();
    }

    public static int loadedCapacity(int capacity) {
        throw new UnsupportedOperationException();
    }
}
