package app.marker;

import mapdelegate.MarkerDelegate;

/**
 * Adds nothing to Marker, so every call still goes through the remote delegate.
 */
public final class MarkerImpl extends Marker {

    public MarkerImpl(MarkerDelegate delegate) {
        super(delegate);
    }
}
