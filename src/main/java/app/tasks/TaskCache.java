package app.tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/** A small cache that keeps the most recently used entries up to its capacity. */
public final class TaskCache extends LinkedHashMap<Object, Object> {
    public final int capacity;

    public TaskCache(int capacity) {
        super(capacity + 1, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}
