package navigation;

/**
 * Receives the GNSS navigation messages of the engine's GNSS provider: event 1 with a
 * NavigationMessageRecord, event 2 with the new status.
 */
public interface NavMessageCallback {
    void dispatchEvent(int event, Object data);
}
