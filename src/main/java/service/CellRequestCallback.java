package service;

/**
 * Names the thread on which an engine component's callbacks and tasks run: {@link #target} is the
 * Looper that handler factories build their handlers on.
 */
public class CellRequestCallback extends app.request.CellRequestCallback implements cellrequest.CellRequestCallback, app.callback.CellRequestCallback,
        services.CellRequestCallback {
    public final Object target;
    public CellRequestCallback(Object target) {
        this.target = target;
    }
}
