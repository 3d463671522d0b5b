package app.track;

/** The device's hardware description that network-location requests carry, or null for none. */
public final class HardwareInfo {
    public static volatile byte[] data;

    private HardwareInfo() {
    }
}
