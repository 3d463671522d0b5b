package netloc;

import java.util.LinkedList;

/**
 * A window over the manager's online requests: kind 0 is reset by online results, kind 1 keeps the
 * send times of the last requests to spot requests that come too often.
 */
public class RequestWindow {
    public final NetworkLocationManager manager;
    public final int kind;
    public final LinkedList<Long> timestamps = new LinkedList<>();

    public RequestWindow(NetworkLocationManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void reset() {
        timestamps.clear();
    }
}
