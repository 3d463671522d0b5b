package app.marker;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Holds a non-null binder wrapper; MarkerOptions sends its binder as the icon.
 */
public final class WrapperHolder {

    public final IObjectWrapper wrapper;

    public WrapperHolder(IObjectWrapper wrapper) {
        Preconditions.checkNotNull(wrapper);
        this.wrapper = wrapper;
    }
}
