package S4;

import w4.AmapLocationExtra;

/**
 * A network-fix request under the name the GNSS algorithms' callback (gnss.algo.LocationCallback)
 * extends; it is an app.timed.TimedCallback, so the network-location engine serves it. kind tells
 * who asks.
 */
public abstract class TimedCallback extends app.timed.TimedCallback {
    protected TimedCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onResult(AmapLocationExtra location);

    @Override
    public final void onResult(app.extra.AmapLocationExtra location) {
        onResult((AmapLocationExtra) location);
    }
}
