package service;

/**
 * Names the thread a listener's callbacks run on: target is that thread's android.os.Looper.
 * Callers pass it with each add/register call; AppContext.defaultCallback is the engine's own.
 */
public class CellRequestCallback {
    public final Object target;

    public CellRequestCallback(Object target) {
        this.target = target;
    }
}
