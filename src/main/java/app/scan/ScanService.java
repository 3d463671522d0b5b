package app.scan;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's scan service: listeners registered for cell and Wi-Fi scan results.
 */
public class ScanService {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Object listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }
}
