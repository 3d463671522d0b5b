package scatter;

// Stand-in for androidx.collection's internal EmptyLongArray, reached only by library bodies of
// merged classes; compile-only.
public final class EmptyLongs {
    public static final long[] ARRAY = new long[0];

    private EmptyLongs() {
    }
}
