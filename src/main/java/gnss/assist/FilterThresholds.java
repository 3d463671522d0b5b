package gnss.assist;

/**
 * The speed filter's drift thresholds: speeds in km/h, the gap in seconds after which the next fix
 * counts as drift, and the satellites a network speed needs to be believed.
 */
public final class FilterThresholds {
    public static volatile boolean enabled = true;
    public static volatile int maxIntervalSeconds = 5;
    public static volatile float highSpeedThreshold = 40F;
    public static volatile float maxComputedSpeedDiff = 40F;
    public static volatile float maxSpeedJump = 30F;
    public static volatile float maxAverageSpeedDiff = 30F;
    public static volatile int minSatellites = 6;

    private FilterThresholds() {
    }
}
