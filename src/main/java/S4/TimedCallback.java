package S4;

/**
 * The network-location request callback under the name the GNSS algorithms' callback extends; the
 * one class is app.timed.TimedCallback. kind is who asks, a bit each (1 the network manager, 2 the
 * GNSS controller, ...); the fix comes under the algorithms' name for it.
 */
public abstract class TimedCallback extends app.timed.TimedCallback {
    public TimedCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onResult(w4.AmapLocationExtra location);

    @Override
    public final void onResult(app.extra.AmapLocationExtra location) {
        onResult((w4.AmapLocationExtra) location);
    }
}
