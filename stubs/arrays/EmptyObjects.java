package arrays;

// Stand-in for androidx.collection's internal EmptyObjectArray, reached only by library bodies of
// merged classes; compile-only.
public final class EmptyObjects {
    public static final Object[] ARRAY = new Object[0];

    private EmptyObjects() {
    }
}
