package app.marker;

import checks.Checks;

import wrapping.WrapperBinder;

/**
 * Holds a non-null binder wrapper; MarkerOptions2 sends its binder as the icon.
 */
public final class WrapperHolder {

    public final WrapperBinder wrapper;

    public WrapperHolder(WrapperBinder wrapper) {
        Checks.checkNotNull(wrapper);
        this.wrapper = wrapper;
    }
}
