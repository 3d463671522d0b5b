package dim;

/**
 * Approximate-location mode on other devices that use the approximate-location permission:
 * available and enabled when the ROM offers it, approximate the last reading of the permission,
 * recheck asks for it to be read again before each use.
 */
public final class OtherDimFlag {
    public static volatile boolean available;
    public static volatile boolean enabled;
    public static volatile boolean recheck = true;
    public static volatile boolean approximate;

    public static boolean isAvailable() {
        return available;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
