package gnss.assist;

/**
 * The switches of the GNSS assistance the controller runs beside the provider: the soft-GNSS
 * track and fusion algorithms, the speed filter, and the local tunnel fences (mode, the prefix of
 * their data files and how long a fence may hold a fix without a hit).
 */
public class AssistConfig {
    /** The soft timeout starts fusion only when set. */
    public static volatile boolean enabled;
    public static volatile boolean trackEnabled;
    public static volatile boolean fusionEnabled;
    public static volatile boolean speedFilterEnabled;
    public static volatile boolean fenceEnabled;
    /** 0 loads data only; 1 and 2 apply the fences to fixes. */
    public static volatile int fenceMode;
    public static volatile String urlPrefix = "";
    public static volatile long fenceTimeoutMs = 60000L;
    /** The fastest update the algorithms ask of the provider, in ms (0.9 of the interval). */
    public static volatile float minUpdateInterval = 4500F;
}
