package dim;

/**
 * Approximate-location mode as reported by a vendor SDK on devices that have one
 * (StringUtils.isSdkDimDevice). The engine's vendor hook sets the fields; until it does the mode
 * reads as off.
 */
public final class SdkDimFlag {
    public static volatile boolean available;
    public static volatile boolean enabled;

    public static boolean isAvailable() {
        return available;
    }
}
