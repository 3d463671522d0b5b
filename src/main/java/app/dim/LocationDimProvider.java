package app.dim;

import phone.ModeChangeListener;

import service.CellRequestCallback;

/**
 * The device-state source (DimProvider) under the name the network-location client and the
 * collection's resume get it by: the collection's event router is bound as one of its mode
 * listeners, on the collection's thread.
 */
public interface LocationDimProvider {
    boolean addModeListener(ModeChangeListener listener, CellRequestCallback callback);

    default void bindCollection(ModeChangeListener router, CellRequestCallback callback) {
        addModeListener(router, callback);
    }
}
