package iod.registry;

import lock.ConfigLock;
import prefs.Prefs;

/**
 * Writes the engine preferences that the cloud config sets (peak-time ranges and random delays);
 * prefs.Prefs reads them back. Writers hold the class's monitor.
 */
public final class ConfigStore {
    public static final ConfigLock lock = new ConfigLock();

    private ConfigStore() {
    }

    /**
     * Stores the peak-time text under key (an empty text clears it) and returns the ranges it
     * parses to, null when there are none. With store false only the parse is done.
     */
    public static int[][] savePeakTime(String key, String value, boolean store) {
        if (!store) {
            Prefs.put(key + "#check", value);
            int[][] parsed = Prefs.peakTimes(key + "#check");
            Prefs.put(key + "#check", null);
            return parsed;
        }
        Prefs.put(key, StringUtils.isEmpty(value) ? null : value);
        return Prefs.peakTimes(key);
    }

    /** Stores an int (a random delay in seconds) under key. */
    public static void putInt(int value, String key) {
        Prefs.put(key, String.valueOf(value));
    }
}
