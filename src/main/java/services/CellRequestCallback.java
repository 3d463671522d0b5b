package services;

/**
 * The thread a filter's events are delivered on, under the name the priority filter uses; the one
 * class is service.CellRequestCallback.
 */
public interface CellRequestCallback {
}
