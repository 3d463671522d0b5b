package dim;

/**
 * Approximate-location mode as reported by a vendor SDK on devices that have one
 * (StringUtils.isSdkDimDevice). The engine's vendor hook sets the fields; until it does the mode
 * reads as off.
 */
public final class SdkDimFlag {
    public static volatile boolean available;
    public static volatile boolean enabled;
    /** The accuracy in metres the vendor SDK gives a fix in approximate mode. */
    public static volatile double value = 10000.0;

    /** The vendor hook that reads the mode into the fields; refresh() runs it when one is installed. */
    public static volatile Runnable reader;

    public static boolean isAvailable() {
        return available;
    }

    /** Has the mode read again. */
    public static void refresh() {
        Runnable hook = reader;
        if (hook != null) {
            hook.run();
        }
    }
}
