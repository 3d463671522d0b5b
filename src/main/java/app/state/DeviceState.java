package app.state;

import app.provider.DimProvider;

/** The device's power and screen state, as the phone-state source (DimProvider) reads it. */
public final class DeviceState {
    public static final DeviceState INSTANCE = new DeviceState();

    public boolean isPowerSaveMode() {
        return DimProvider.instance.isPowerSaveMode();
    }

    public boolean isScreenOn() {
        return DimProvider.instance.isScreenOn();
    }
}
