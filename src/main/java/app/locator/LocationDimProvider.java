package app.locator;

import app.listener.StatusListener;

import service.CellRequestCallback;

/** The phone-state source under the names the upload tunnels' router registers with it. */
public interface LocationDimProvider extends devicestate.LocationDimProvider {
    default boolean register(StatusListener listener, CellRequestCallback callback) {
        return registerListener(listener, callback);
    }

    default boolean unregister(StatusListener listener) {
        return unregisterListener(listener);
    }
}
