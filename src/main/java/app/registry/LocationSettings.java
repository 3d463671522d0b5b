package app.registry;

/**
 * The offline-location settings of the "l" cloud-config section: when offline data is used and
 * downloaded, request quotas, scoring of learned positions and the ages of cell and Wi-Fi scans.
 */
public final class LocationSettings {
    public boolean enabled;
    public long configTime;
    public boolean cacheAll;
    public int triggerTimes;
    public int maxWifiNum;
    public int maxRequestTimes;
    public int maxNoWifiRequestTimes;
    public int maxNoPosRequests;
    public boolean noFilterDownload;
    public int updateQuota;
    public float scoreDecay;
    public int scoreFull;
    /** Metres. */
    public float searchRadius;
    /** Seconds. */
    public int cellAge;
    /** Seconds. */
    public int wifiAge;
    public boolean gpsEnabled;
    /** Seconds. */
    public int randomTime;
}
