package app.phonestate;

import phone.ModeChangeListener;
import service.CellRequestCallback;

/**
 * The device state the location providers ask DimProvider for: screen, power, radios, location
 * setting and approximate-location mode, and the registration of a mode listener.
 */
public interface PhoneStateSource extends app.provider.dim.LocationDimProvider, dim.LocationDimProvider,
        app.dim.LocationDimProvider, monitor.LocationDimProvider, app.device.DeviceStateProvider {
    boolean isScreenOn();

    boolean isPowerSaveMode();

    boolean isDeviceIdle();

    boolean isCharging();

    boolean isInteractive();

    boolean removeModeListener(ModeChangeListener callback);

    boolean isLocationEnabled();

    boolean isWifiEnabled();

    boolean isLocationDim();

    boolean addModeListener(ModeChangeListener listener, CellRequestCallback callback);

    int getPowerMode();

    boolean isBluetoothEnabled();

    boolean isAirplaneModeOn();

    /** Whether the screen is on, under the name the collection follows it by (it tracks while on). */
    default boolean isDim() {
        return isScreenOn();
    }

    /** Whether the location setting is on, as the network-location context and request read it. */
    default boolean isEnabled() {
        return isLocationEnabled();
    }

    /** Whether the active network is Wi-Fi. */
    default boolean isConnected() {
        return netstate.NetworkState.shared.networkType() == 11;
    }

    @Override
    default boolean bindCollection(ModeChangeListener router, CellRequestCallback callback) {
        return addModeListener(router, callback);
    }
}
