package dim;

/**
 * Approximate-location mode as reported by the model-specific setting on the devices that keep one
 * (StringUtils.isModelDimDevice). The engine's vendor hook sets the fields; until it does the mode
 * reads as off.
 */
public final class ModelDimFlag {
    public static volatile boolean available;
    public static volatile boolean enabled;

    public static boolean isAvailable() {
        return available;
    }
}
