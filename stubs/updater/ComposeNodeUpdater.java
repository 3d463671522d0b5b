package updater;

// Stand-in for an R8 check-and-throw helper that merged library bodies call before `throw null`;
// compile-only.
public final class ComposeNodeUpdater {
    private ComposeNodeUpdater() {
    }

    public static void reject(Object value) {
        throw new UnsupportedOperationException();
    }

    /** The check on a flagged pending result before the caller's {@code throw null}. */
    public static void handleKey(Object key) {
        throw new UnsupportedOperationException();
    }
}
