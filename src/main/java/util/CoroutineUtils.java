package util;

/**
 * The engine's location mode as the location routing reads it (LocationDispatcher): 1 while the
 * phone's own locating is in use (the collection then takes no fix), 2 while the history records
 * GNSS fixes; 0, the default, is neither.
 */
public final class CoroutineUtils {
    public static volatile int locationMode;

    private CoroutineUtils() {
    }
}
