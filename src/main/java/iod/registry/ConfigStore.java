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
     * parses to, null when there are none. commit asks for an immediate write; prefs.Prefs keeps
     * its values in memory, so every write is immediate.
     */
    public static int[][] savePeakTime(String key, String value, boolean commit) {
        Prefs.put(key, StringUtils.isEmpty(value) ? null : value);
        return Prefs.peakTimes(key);
    }

    /** Stores an int (a random delay in seconds) under key. */
    public static void putInt(int value, String key) {
        Prefs.put(key, String.valueOf(value));
    }
}
