package app.ime;

import service.CellRequestCallback;

/**
 * An engine callback whose role kind selects. Kind 26 is the collection service's API that
 * GnssService publishes on ServiceRegistry once the collection started (target: its engine); kind
 * 0 holds the looper of the collection's trace requests.
 */
public final class LocationRequestConfig implements L3.a_2 {
    public final int kind;
    public final Object target;

    public LocationRequestConfig(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public LocationRequestConfig(CellRequestCallback callback) {
        this(callback, 0);
    }
}
