package updater;

// Stand-in for an R8 check-and-throw helper that merged library bodies call before `throw null`;
// compile-only.
public final class ComposeNodeUpdater {
    private ComposeNodeUpdater() {
    }

    public static void reject(Object value) {
        throw new UnsupportedOperationException();
    }
}
