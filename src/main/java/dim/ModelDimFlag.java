package dim;

/**
 * Approximate-location mode as reported by the model-specific setting on the devices that keep one
 * (StringUtils.isModelDimDevice). The engine's vendor hook sets the fields; until it does the mode
 * reads as off.
 */
public final class ModelDimFlag {
    public static volatile boolean available;
    public static volatile boolean enabled;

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
