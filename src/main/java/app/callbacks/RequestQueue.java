package app.callbacks;

import java.util.LinkedList;

/**
 * Requests sent and not yet answered; lock guards requests.
 */
public final class RequestQueue {
    public final Object lock = new Object();
    public final LinkedList<Object> requests = new LinkedList<>();
}
