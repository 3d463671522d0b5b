package state;

// Stand-in for Compose runtime's internal MainThreadId, reached only by library bodies of merged
// classes; compile-only.
public final class MainThread {
    public static long id;

    private MainThread() {
    }
}
