package dim;

/**
 * The device-state source (DimProvider) under the name the GNSS loss tracker, its reset task and
 * the background task get it by; the network-location request reads whether location is on.
 */
public interface LocationDimProvider {
    boolean isEnabled();
}
