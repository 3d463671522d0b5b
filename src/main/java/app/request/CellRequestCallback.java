package app.request;

/**
 * The thread a request's events are delivered on, under the name the network-location client
 * uses; the one class is service.CellRequestCallback.
 */
public abstract class CellRequestCallback extends looper.LooperRef {
    /** Set once the thread is stopped; the handlers built on it then drop whatever is sent. */
    public volatile boolean stopped;

    protected CellRequestCallback(android.os.Looper looper) {
        super(looper);
    }
}
