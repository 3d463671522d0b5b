package base;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import service.CellRequestCallback;

/**
 * A location manager of the engine: it keeps its clients' requests, each with the adapter that
 * delivers to it on the client's thread, registers one listener with its source for all of them
 * (updateRequests) and hands each event from the source on to every request.
 */
public abstract class BaseLocationManager {
    private final LinkedHashMap<Object, BaseListenerAdapter> adapters = new LinkedHashMap<>();
    /** True while the manager's listener is registered with its source. */
    public boolean listening;

    public abstract BaseListenerAdapter createListener(Object request, CellRequestCallback caller);

    /** Registers, re-registers or removes the manager's listener to match the requests. */
    public abstract void updateRequests();

    /** Adds a request, or replaces the thread of one already added. */
    public final void addRequest(Object request, CellRequestCallback caller) {
        if (request == null) {
            return;
        }
        synchronized (this) {
            adapters.put(request, createListener(request, caller));
        }
        updateRequests();
    }

    public final void removeRequest(Object request) {
        boolean removed;
        synchronized (this) {
            removed = adapters.remove(request) != null;
        }
        if (removed) {
            updateRequests();
        }
    }

    public final synchronized int getRequestCount() {
        return adapters.size();
    }

    /** The requests in the order they were added, as a copy. */
    public final synchronized LinkedHashSet getRequests() {
        return new LinkedHashSet<>(adapters.keySet());
    }

    /** Registers again after the source failed or was reset. */
    public void retry() {
        updateRequests();
    }

    /** Hands a location (type 1) or a provider's enabled (3) or disabled (4) event to each request. */
    public final void dispatch(int type, Object arg) {
        dispatchStatus(arg, type, 0, 0);
    }

    /** Hands one event to each request's adapter, on the request's thread. */
    public final void dispatchStatus(final Object arg, final int type, final int status, final int accuracy) {
        ArrayList<BaseListenerAdapter> targets;
        synchronized (this) {
            targets = new ArrayList<>(adapters.values());
        }
        for (final BaseListenerAdapter adapter : targets) {
            CellRequestCallback callback = adapter.callback;
            Looper looper = callback != null && callback.target instanceof Looper ? (Looper) callback.target : null;
            if (looper == null || looper == Looper.myLooper()) {
                adapter.dispatchEvent(arg, type, status, accuracy);
            } else if (!callback.stopped) {
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.dispatchEvent(arg, type, status, accuracy);
                    }
                });
            }
        }
    }
}
