package app.provider;

import android.os.Handler;
import android.os.Looper;

import app.bluetooth.ibeacon.SystemPhoneState;
import service.CellRequestCallback;
import core.AppContext;
import phone.ModeChangeListener;
import app.phonestate.PhoneStateSource;
import app.receiver.PhoneStateReceiver;
import observer.SettingsObserver;

/**
 * Forwards every PhoneStateSource call to one SystemPhoneState, which create() builds on the first
 * call through get().
 */
public final class DimProvider extends LazyProvider implements PhoneStateSource {
    public static final DimProvider instance = new DimProvider();

    public DimProvider() {}

    @Override
    public final Object create() {
        SystemPhoneState state = new SystemPhoneState();
        // Both flags start false until the state is first updated.
        state.locationDim = false;
        state.lowPowerMode = false;
        // The observer uses the default callback's looper. The main looper is used only when no
        // default callback is set.
        state.settingsObserver = new SettingsObserver(state, new Handler(AppContext.defaultCallback != null ? (Looper) AppContext.defaultCallback.target : Looper.getMainLooper()), 1);
        // The same receiver class backs the Bluetooth and Wi-Fi providers. The second argument
        // tells the three uses apart.
        state.broadcastReceiver = new PhoneStateReceiver(state, 2);
        return state;
    }

    @Override
    public final boolean isScreenOn() {
        return ((PhoneStateSource)get()).isScreenOn();
    }

    @Override
    public final boolean isPowerSaveMode() {
        return ((PhoneStateSource)get()).isPowerSaveMode();
    }

    @Override
    public final boolean isDeviceIdle() {
        return ((PhoneStateSource)get()).isDeviceIdle();
    }

    @Override
    public final boolean isCharging() {
        return ((PhoneStateSource)get()).isCharging();
    }

    @Override
    public final boolean isInteractive() {
        return ((PhoneStateSource)get()).isInteractive();
    }

    @Override
    public final boolean removeModeListener(ModeChangeListener callback) {
        return ((PhoneStateSource)get()).removeModeListener(callback);
    }

    @Override
    public final boolean isLocationEnabled() {
        return ((PhoneStateSource)get()).isLocationEnabled();
    }

    @Override
    public final boolean isWifiEnabled() {
        return ((PhoneStateSource)get()).isWifiEnabled();
    }

    @Override
    public final boolean isLocationDim() {
        return ((PhoneStateSource)get()).isLocationDim();
    }

    @Override
    public final boolean addModeListener(ModeChangeListener listener, CellRequestCallback callback) {
        return ((PhoneStateSource)get()).addModeListener(listener, callback);
    }

    @Override
    public final int getPowerMode() {
        return ((PhoneStateSource)get()).getPowerMode();
    }

    @Override
    public final boolean isBluetoothEnabled() {
        return ((PhoneStateSource)get()).isBluetoothEnabled();
    }

    @Override
    public final boolean isAirplaneModeOn() {
        return ((PhoneStateSource)get()).isAirplaneModeOn();
    }

    /** True while precise location is permitted: the mode the foreground notice reports first. */
    public final boolean isPrimaryMode() {
        return ((SystemPhoneState) get()).hasFineLocationPermission();
    }

    /** True while only approximate location is permitted. */
    public final boolean isSecondaryMode() {
        return ((SystemPhoneState) get()).hasCoarseLocationPermission();
    }

    /** The device state under the names the GNSS loss tracker and its reset task read: the power mode. */
    public final int getState() {
        return getPowerMode();
    }

    /** Whether the device is in interactive use. */
    public final boolean isActive() {
        return isInteractive();
    }

    /** True while the app may locate at all: fine or coarse location permitted. */
    public final boolean isAvailable() {
        return ((SystemPhoneState) get()).hasAnyLocationPermission();
    }

    /** The location setting, under the name the GNSS reset reports it by. */
    public final boolean isLocationOn() {
        return isLocationEnabled();
    }

    /** The location permission, under the name the GNSS reset reports it by. */
    public final boolean isPermissionOn() {
        return isAvailable();
    }
}
