package cellrequest;

/**
 * The thread a listener's events are delivered on, under the name the cell reader uses; the one
 * class is service.CellRequestCallback.
 */
public interface CellRequestCallback {
}
