package app.callback;

/**
 * How a network-location request repeats, under the name the GNSS controller sets it by: every
 * intervalMs while repeat is set, or once at once when immediate is. The request callback the
 * network manager takes (app.timed.TimedCallback, S4.TimedCallback) extends it.
 */
public abstract class TimedCallback {
    public volatile long intervalMs;
    public volatile boolean repeat;
    public volatile boolean immediate;
}
