package app.callback;

/**
 * Receives an applied value together with three int arguments; any return is dropped.
 */
public interface ValueCallback {
    void update(Object applied, int apply, int applyReverse, int clear);
}
