package offline;

/**
 * Where the offline location data is downloaded from, as the "l" section of the cloud config last
 * said ("offline_url"); empty until a config sets it.
 */
public final class OfflineConfig {
    public static volatile String url = "";

    private OfflineConfig() {
    }
}
