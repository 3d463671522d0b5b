package dim;

/** The phone-state source as the network-location request reads it: whether location is on. */
public interface LocationDimProvider {
    boolean isEnabled();
}
