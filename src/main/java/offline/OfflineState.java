package offline;

/**
 * Whether offline location is switched on, as the "l" section of the cloud config last said; the
 * collection reads it as server.ServerAddress.offlineEnabled.
 */
public final class OfflineState {
    private OfflineState() {
    }

    public static void setEnabled(boolean value) {
        server.ServerAddress.offlineEnabled = value;
    }
}
