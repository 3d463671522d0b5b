package offline;

/**
 * Whether offline location is switched on, as the "l" section of the cloud config last said.
 */
public final class OfflineState {
    public static volatile boolean enabled = true;

    private OfflineState() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
