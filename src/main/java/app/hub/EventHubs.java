package app.hub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's event hub: subscribers register for a topic and are dropped again by identity,
 * whatever topics they were registered under.
 */
public final class EventHubs {
    public static final EventHubs main = new EventHubs();

    private final Map<Object, List<Object>> subscribers = new HashMap<>();

    public synchronized void subscribe(Object subscriber, Object topic) {
        List<Object> list = subscribers.get(topic);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(topic, list);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public synchronized void unsubscribe(Object subscriber) {
        for (List<Object> list : subscribers.values()) {
            list.remove(subscriber);
        }
    }
}
