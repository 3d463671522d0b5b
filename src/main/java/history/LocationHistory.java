package history;

import java.util.LinkedList;

/**
 * The GPS history of the network-location manager, oldest first; changed is set when a point is
 * added and cleared by whoever saves it.
 */
public final class LocationHistory {
    public final LinkedList records = new LinkedList();
    public volatile boolean changed;
}
