package dim;

/**
 * The device-state source (DimProvider) under the name the GNSS loss tracker, its reset task and
 * the background task get it by.
 */
public interface LocationDimProvider {
}
