package base;

import service.CellRequestCallback;

/**
 * Binds a location manager's listener (target) to the thread its events are delivered on
 * (callback); subclasses turn a provider event into the listener's callback.
 */
public abstract class BaseListenerAdapter {
    public final Object target;
    public final CellRequestCallback callback;

    public BaseListenerAdapter(Object target, CellRequestCallback callback) {
        this.target = target;
        this.callback = callback;
    }

    /** One provider event: type 1 location, 2 status, 3 enabled, 4 disabled. */
    public abstract void dispatchEvent(Object arg, int type, int status, int accuracy);
}
