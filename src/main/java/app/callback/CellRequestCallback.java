package app.callback;

/**
 * The thread a listener's events are delivered on, under the name the providers use; the one
 * class is service.CellRequestCallback.
 */
public interface CellRequestCallback {
}
