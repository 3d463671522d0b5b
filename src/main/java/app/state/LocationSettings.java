package app.state;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import app.provider.DimProvider;

import core.AppContext;

/** The location permissions and settings that the GNSS guard reports (TaskRunnable case 9). */
public final class LocationSettings {
    public static final LocationSettings INSTANCE = new LocationSettings();

    public boolean isLocationPermitted() {
        return granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public boolean isBackgroundPermitted() {
        return granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public boolean isPreciseLocation() {
        return DimProvider.instance.isPrimaryMode();
    }

    public boolean isLocationDim() {
        return DimProvider.instance.isLocationDim();
    }

    public boolean isLocationEnabled() {
        return DimProvider.instance.isLocationEnabled();
    }

    public boolean isWifiScanAlways() {
        return globalSetting("wifi_scan_always_enabled");
    }

    public boolean isBleScanAlways() {
        return globalSetting("ble_scan_always_enabled");
    }

    private static boolean granted(String permission) {
        Object context = AppContext.context;
        return context instanceof Context && ((Context) context).checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean globalSetting(String name) {
        Object context = AppContext.context;
        return context instanceof Context && Settings.Global.getInt(((Context) context).getContentResolver(), name, 0) == 1;
    }
}
