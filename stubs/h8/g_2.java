// Stand-in for kotlinx.coroutines' LimitedDispatcher (an internal) under its merged obfuscated
// name, reached only by a library body of a merged class; compile-only.
package h8;

public class g_2 {
    /** the dispatcher it runs on (isDispatchNeeded W, dispatch U) */
    public g_2 d;

    /** the next queued task, or null when the worker is released */
    public Runnable Y() {
        throw new UnsupportedOperationException();
    }

    public boolean W(Object context) {
        throw new UnsupportedOperationException();
    }

    public void U(Object context, Runnable block) {
        throw new UnsupportedOperationException();
    }
}
