package app.timed;

import app.extra.AmapLocationExtra;

/**
 * A request for network fixes: onResult gets a fix at most every intervalMs, on the thread the
 * request was attached with, and once only unless repeat is set.
 */
public abstract class TimedCallback extends app.callback.TimedCallback {
    /** Who asks; the client logs it. */
    public int kind;
    /** When the last fix was handed over, in wall-clock millis; 0 hands the next one at once. */
    public long timestamp;

    public abstract void onResult(AmapLocationExtra location);
}
