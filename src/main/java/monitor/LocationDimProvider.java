package monitor;

import phone.ModeChangeListener;

import service.CellRequestCallback;

/**
 * The device-state source (DimProvider) under the name the provider location manager gets it by
 * (AppContext.services.getEventSource()), to watch the location mode.
 */
public interface LocationDimProvider {
    boolean addModeListener(ModeChangeListener listener, CellRequestCallback callback);

    boolean removeModeListener(ModeChangeListener listener);

    default boolean addListener(ModeChangeListener listener, CellRequestCallback callback) {
        return addModeListener(listener, callback);
    }

    default boolean removeListener(ModeChangeListener listener) {
        return removeModeListener(listener);
    }
}
