package service;

/**
 * Names the thread on which an engine component's callbacks and tasks run: {@link #target} is the
 * Looper that handler factories build their handlers on.
 */
public class CellRequestCallback implements cellrequest.CellRequestCallback, app.callback.CellRequestCallback {
    public final Object target;
    /** Set once the thread is stopped; the handlers built on it then drop whatever is sent. */
    public volatile boolean stopped;
    public CellRequestCallback(Object target) {
        this.target = target;
    }
}
