package app.location;

import core.EventReporter2;

/**
 * The network-location manager ("nlmgr"): its state and the window during which it slows its
 * requests after a burst of motion.
 */
public final class NlHistoryOwner {
    /** Elapsed-realtime ms until which requests are slowed. */
    public volatile long decelerateUntil;
    /** The manager's state; 0 while no request is running. */
    public volatile int status;
    /** The GPS fixes it sends with its requests, and the last GPS fix it was handed. */
    public final history.LocationHistory history = new history.LocationHistory();
    public volatile com.amap.location.support.bean.location.AmapLocation lastGpsLocation;

    /** Counts one of the manager's statistics events. */
    public void onEvent(int id) {
        EventReporter2.report(id);
    }
}
