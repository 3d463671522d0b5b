package app.location.config;

/**
 * The network-location settings of the "nl" cloud-config section (the readers name this class
 * ProfileUi; it is not the app's profile screen). CloudConfigTask clamps every value it reads.
 */
public final class ProfileUi {
    /** Size cap of the GPS history sent with network-location requests. */
    public static volatile int pageSize = 20;
    /** Metres a new history point must lie from the last one, unless retryDelay has passed. */
    public static volatile int defaultLimit = 30;
    /** Seconds after which a history point is kept whatever its distance. */
    public static volatile long retryDelay = 10L;
    /** Cap of the GPS records in the history. */
    public static volatile int maxRetries = 10;
    public static volatile long cacheTtlSeconds = 86400L;
    public static volatile int batchSize = 30;
    public static volatile int columnCount = 10;
    /** Milliseconds. */
    public static volatile long lastUpdated = 30000L;
    /** Protocol-buffers requests. */
    public static volatile boolean enabledFlag = true;
    /** IPv6 hosts. */
    public static volatile boolean pendingFlag = false;
    public static volatile String appVersion = "5.7";
    /** Light and pressure sensors feed the requests. */
    public static volatile boolean loadingFlag = false;
    public static volatile float maxPercent = 100.0f;
    public static volatile int[][] pixelGrid;
    /** The new scan strategy (refresh of cell state on SDK 29 and up). */
    public static volatile boolean showHeader = false;
    public static volatile boolean showFooter = false;
    /** Semantics are kept for offline answers. */
    public static volatile boolean dirtyFlag = false;

    private ProfileUi() {
    }
}
