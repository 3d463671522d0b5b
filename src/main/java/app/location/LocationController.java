package app.location;

import app.session.LocationSession;

import core.EventReporter2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The network-location controller's state that its timeout (TaskRunnable case 7) and its state
 * notice (case 8) read: the listener under its lock, the round in progress and its request id.
 */
public abstract class LocationController {
    /** Guards the listener, which start sets and stop clears. */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /** The location manager's listener while the engine runs. */
    public volatile netloc.NetworkLocationManager.Listener listener;
    public volatile LocationSession session;
    public volatile long requestId;

    public void reportEvent(int code) {
        EventReporter2.report(code);
    }
}
