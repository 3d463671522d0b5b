package phone;

/**
 * The device's permission, setting and power state as the engine reads it, and the registration
 * of one ModeChangeListener for its changes. SystemPhoneState is the system's.
 */
public interface PhoneStateSource extends app.locator.LocationDimProvider {
    boolean hasAnyLocationPermission();

    boolean hasFineLocationPermission();

    boolean hasCoarseLocationPermission();

    boolean isNetworkMetered();

    boolean hasStoragePermission();

    boolean isScreenInteractive();

    boolean hasPhoneStatePermission();

    boolean unregisterListener(ModeChangeListener listener);

    int getPhoneType();

    boolean isLocationEnabled2();

    boolean isAirplaneModeOn();

    boolean isLocationDim();

    boolean registerListener(ModeChangeListener listener, service.CellRequestCallback callback);
}
