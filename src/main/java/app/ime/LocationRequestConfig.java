package app.ime;

import service.CellRequestCallback;

/**
 * An engine callback whose role kind selects. Kind 26 is the collection service's API that
 * GnssService publishes on ServiceRegistry once the collection started (target: its engine); kind
 * 0 holds the looper of the collection's trace requests. Kind 29 takes the ephemeris manager's
 * latest-version answer (a text request's answer, M.A_2.Y) and hands it to its target.
 */
public final class LocationRequestConfig extends M.A_2 implements L3.a_2 {
    public final int kind;
    public final Object target;

    public LocationRequestConfig(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public LocationRequestConfig(CellRequestCallback callback) {
        this(callback, 0);
    }

    @Override
    public void Y(int resultCode, String body) {
        if (kind == 29) {
            ((manager.BaseLocationManager) target).onTextAnswer(resultCode, body);
        }
    }
}
