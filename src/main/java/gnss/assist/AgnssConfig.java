package gnss.assist;

/**
 * Settings of the GNSS algorithms, set from the cloud config: for the soft A-GNSS requests the
 * least time between two solves, the solve mode (6 only after five steady epochs, 4 until then)
 * and the report mode (0 only when the solver asks, 1 always, 2 always with the observations);
 * for the fence classifier its model (type 1 loads the downloaded tree, its files under modelDir,
 * modelStatus what loading it gave), feature switches, window, misses and the streaks an event
 * needs; which algorithm records go up (algoMode) and where the ephemeris came from.
 */
public class AgnssConfig {
    public static volatile long requestIntervalMs = 1000L;
    public static volatile int requestMode = 4;
    public static volatile int reportMode = 0;
    public static volatile int algoMode;
    public static volatile int modelType;
    public static volatile int modelStatus;
    public static volatile String modelDir = "";
    public static volatile int[] featureFlags = new int[4];
    public static volatile long windowMs = 1000L;
    public static volatile int maxFailures = 3;
    public static volatile int highThreshold = 3;
    public static volatile int lowThreshold = 3;
    public static volatile boolean netEnabled;
    public static volatile boolean localEnabled;
    public static volatile String ephemerisSource;

    protected AgnssConfig() {
    }
}
