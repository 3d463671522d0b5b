package devicestate;

import phone.ModeChangeListener;

/**
 * The phone-state source (SystemPhoneState) as the collection and the network-location context
 * register with it and read it.
 */
public interface LocationDimProvider {
    boolean registerListener(ModeChangeListener listener, service.CellRequestCallback callback);

    boolean unregisterListener(ModeChangeListener listener);

    boolean isAirplaneModeOn();

    /** Takes the device state afresh (the screen changed): the approximate-location and low-power flags. */
    void resetCache();

    /**
     * Whether the cell radio is cut off (airplane mode) as an airplane-mode change reports it; the
     * network-location context uses cells while it is not.
     */
    default boolean isCellEnabled() {
        return isAirplaneModeOn();
    }
}
