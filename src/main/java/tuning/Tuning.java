package tuning;

/**
 * Tunable numbers of the network-location manager, set from the cloud config.
 */
public final class Tuning {
    /** Peak hours as [startHour, endHour) pairs; see prefs.Prefs.inPeak. */
    public static volatile int[][] peakRule;
    /** Clears the policy's cacheUsable when an online fix comes without a building id. */
    public static volatile boolean resetOnEmpty;
    /** An offline fix farther than this many metres from the last online one is dropped. */
    public static volatile double maxOfflineDistance = 1000.0;
    /** The least gap in ms between two online requests that are not first requests. */
    public static volatile long minRequestGap = 2000L;
    public static volatile int requestVersion = 1;
    public static volatile int requestFlag;
    public static volatile int requestLevel;
    /** Restamps a reused fix with the current time. */
    public static volatile boolean refreshTime = true;

    private Tuning() {
    }
}
