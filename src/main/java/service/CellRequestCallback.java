package service;

/**
 * Names the thread on which an engine component's callbacks and tasks run: {@link #target} is the
 * Looper that handler factories build their handlers on. The collector (StateHolder kind 8) takes
 * it as its LooperRef.
 */
public class CellRequestCallback extends looper.LooperRef {
    public final Object target;
    /** Set once the thread is stopped; the handlers built on it then drop whatever is sent. */
    public volatile boolean stopped;
    public CellRequestCallback(Object target) {
        super(target instanceof android.os.Looper ? (android.os.Looper) target : null);
        this.target = target;
    }
}
