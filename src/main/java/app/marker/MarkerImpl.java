package app.marker;

import mapdelegate.MarkerDelegate;

/**
 * Adds nothing to Marker2, so every call still goes through the remote delegate.
 */
public final class MarkerImpl extends Marker2 {

    public MarkerImpl(MarkerDelegate delegate) {
        super(delegate);
    }
}
