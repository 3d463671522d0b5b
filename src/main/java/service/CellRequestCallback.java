package service;

/**
 * Names the thread on which an engine component's callbacks and tasks run: {@link #target} is the
 * Looper that handler factories build their handlers on. The collector (StateHolder kind 8) takes
 * it as its LooperRef.
 */
public class CellRequestCallback extends app.request.CellRequestCallback implements cellrequest.CellRequestCallback, app.callback.CellRequestCallback,
        services.CellRequestCallback {
    public final Object target;
    public CellRequestCallback(Object target) {
        super(target instanceof android.os.Looper ? (android.os.Looper) target : null);
        this.target = target;
    }
}
