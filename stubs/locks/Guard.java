package locks;

// Stand-in for Compose's internal SynchronizedObject lock, reached only by library bodies of
// merged classes; compile-only.
public class Guard {
    public Guard(byte unused, int kind) {
    }
}
