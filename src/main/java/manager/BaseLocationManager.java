package manager;

import service.CellRequestCallback;

/**
 * base.BaseLocationManager under the names the ephemeris manager and its listeners use: listeners
 * are its requests, onListenersChanged its updateRequests, and a result (what, args) is handed to
 * each listener on its own thread as an event of type what.
 */
public abstract class BaseLocationManager extends base.BaseLocationManager {
    public abstract BaseListenerAdapter createAdapter(Object listener, CellRequestCallback callback);

    public abstract void onListenersChanged();

    /** The answer of a text request the manager made (LocationRequestConfig kind 29); none by default. */
    public void onTextAnswer(int resultCode, String body) {
    }

    @Override
    public final base.BaseListenerAdapter createListener(Object request, CellRequestCallback caller) {
        return createAdapter(request, caller);
    }

    @Override
    public final void updateRequests() {
        onListenersChanged();
    }

    public final void registerListeners(Object listener, CellRequestCallback callback) {
        addRequest(listener, callback);
    }

    public final void register(Object listener, CellRequestCallback callback) {
        addRequest(listener, callback);
    }

    public final void unregister(Object listener) {
        removeRequest(listener);
    }

    public final int listenerCount() {
        return getRequestCount();
    }

    public final void notifyResult(int what, Object[] args) {
        dispatch(what, args);
    }
}
