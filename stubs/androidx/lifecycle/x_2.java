package androidx.lifecycle;

// Stand-in for an internal of androidx.lifecycle (LifecycleController and its DispatchQueue, under
// an obfuscated name), reached only by library bodies of merged classes; compile-only.
public class x_2 {
    /** minState */
    public Lifecycle.State b;
    /** dispatchQueue */
    public DispatchQueue c;

    /** finish */
    public void a() {
        throw new UnsupportedOperationException();
    }

    public static class DispatchQueue {
        /** paused */
        public boolean a;
        /** finished */
        public boolean b;

        /** drainQueue */
        public void a() {
            throw new UnsupportedOperationException();
        }
    }
}
