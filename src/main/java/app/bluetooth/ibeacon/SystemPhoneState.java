/*
 * Answers device-state queries for two phone-state interfaces: location, storage and phone
 * permissions, screen, power-save, idle and charging state, location and approximate-location
 * mode, airplane mode, Wi-Fi, Bluetooth and metered network. registerListener turns a listener's
 * event mask into a broadcast filter and, for one bit, a settings observer. Two flags record which
 * of these is live, so unregistering or re-registering undoes only that. Methods of the second
 * interface mostly delegate to the first, and both share the lazily fetched PowerManager in
 * SystemServices. scheduleTask debounces delayed tasks on a lazily created scheduler.
 */
package app.bluetooth.ibeacon;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import core.AppContext;

import phone.ModeChangeListener;
import phone.PhoneStateSource;

import devicehelper.SystemServices;

import app.receiver.PhoneStateReceiver;

import iod.registry.StringUtils;

import observer.SettingsObserver;

import app.ime.TaggedHolder;

import deferred.DeferredCall;

import maps.loader.MapsSupport;

import dim.HuaweiDimFlag;
import dim.ModelDimFlag;
import dim.OtherDimFlag;
import dim.SdkDimFlag;

import service.CellRequestCallback;
import service.ServiceFactory;

public final class SystemPhoneState implements PhoneStateSource, app.phonestate.PhoneStateSource {
    public ModeChangeListener phoneStateListener;
    public SettingsObserver settingsObserver;
    public PhoneStateReceiver broadcastReceiver;
    public TaggedHolder scheduler;
    /**
     * receiverRegistered and observerRegistered record what is currently registered, so
     * unregisterListener and a repeat registerListener undo only live registrations.
     */
    public boolean receiverRegistered;
    public boolean observerRegistered;
    /** Approximate-location mode and low-power mode as last seen; both start false. */
    public boolean locationDim;
    public boolean lowPowerMode;

    /**
     * Debounces task codes: pending messages with the same code are dropped before a new one is
     * sent 1000 ms later. Three calls 200 ms apart therefore run the task once, 1 s after the last
     * call. The scheduler is built on first use under a class lock, checked twice so that
     * concurrent first calls create only one.
     */
    public static void scheduleTask(SystemPhoneState phnState, int taskCode) {
        if (phnState.scheduler == null) {
            synchronized (SystemPhoneState.class) {
                if (phnState.scheduler == null) {
                    phnState.scheduler = ((ServiceFactory) AppContext.serviceToken).create(AppContext.defaultCallback, new DeferredCall(phnState, 4));
                }
            }
        }
        phnState.scheduler.removeMessagesOf(taskCode);
        phnState.scheduler.sendDelayedWithArgs(taskCode, 0, null, 1000L);
    }

    @Override
    public boolean hasAnyLocationPermission() { return SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION") || SystemServices.hasPermission("android.permission.ACCESS_COARSE_LOCATION"); }

    @Override
    public boolean hasFineLocationPermission() { return SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION"); }

    @Override
    public boolean hasCoarseLocationPermission() { return SystemServices.hasPermission("android.permission.ACCESS_COARSE_LOCATION"); }

    @Override
    public boolean isNetworkMetered() { return SystemServices.getConnectivityManager().isActiveNetworkMetered(); }

    @Override
    public boolean hasStoragePermission() { return SystemServices.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE"); }

    @Override
    public boolean isScreenInteractive() {
        // Caches the service in the shared static SystemServices.powerManager, using the same
        // double-checked lock as powerManager() below.
        if (SystemServices.powerManager == null) {
            synchronized (SystemServices.class) {
                if (SystemServices.powerManager == null) {
                    SystemServices.powerManager = (PowerManager) AppContext.context.getApplicationContext().getSystemService("power");
                }
            }
        }
        if (SystemServices.powerManager == null) {
            MapsSupport.logError("SystemServerHelper", "get null power manager");
        }
        return SystemServices.powerManager.isInteractive();
    }

    @Override
    public boolean hasPhoneStatePermission() { return SystemServices.hasPermission("android.permission.READ_PHONE_STATE"); }

    @Override
    public boolean unregisterListener(ModeChangeListener listener) { if (this.receiverRegistered) { try { AppContext.context.unregisterReceiver(this.broadcastReceiver); } catch (Exception e) { MapsSupport.logWarningCause(e, "systemphnprd", ""); } this.receiverRegistered = false; } if (this.observerRegistered) { try { AppContext.context.getContentResolver().unregisterContentObserver(this.settingsObserver); } catch (Exception e) { MapsSupport.logWarningCause(e, "systemphnprd", ""); } this.observerRegistered = false; } return true; }

    @Override
    public int getPhoneType() { return -1; }

    @Override
    public boolean isLocationEnabled2() { boolean locEnabled = false; try { if (Build.VERSION.SDK_INT >= 28) { locEnabled = SystemServices.getLocationManager().isLocationEnabled(); } else if (Settings.Secure.getInt(AppContext.context.getContentResolver(), "location_mode", 0) != 0) { locEnabled = SystemServices.getLocationManager().isProviderEnabled("gps") || SystemServices.getLocationManager().isProviderEnabled("network"); } } catch (Exception e) { } return locEnabled; }

    @Override
    public boolean isAirplaneModeOn() { ContentResolver cr = AppContext.context.getContentResolver(); boolean airplaneMode = false; try { if (Settings.Global.getInt(cr, "airplane_mode_on", 0) != 0) { airplaneMode = true; } } catch (SecurityException e) { MapsSupport.logWarningCause(e, "systemphnprd", ""); } catch (Throwable th) { MapsSupport.logWarningCause(th, "systemphnprd", ""); } return airplaneMode; }

    @Override
    public boolean isLocationDim() { 
        boolean isDim = false; 
        if (StringUtils.isSdkDimDevice()) { isDim = SdkDimFlag.isAvailable() ? SdkDimFlag.enabled : false; } 
        else if (StringUtils.isModelDimDevice()) { isDim = ModelDimFlag.isAvailable() ? ModelDimFlag.enabled : false; } 
        else if (StringUtils.isHuaweiDevice()) {
            boolean supported;
            try { supported = HuaweiDimFlag.supported; } catch (Exception e) { MapsSupport.logErrorException("HuaweiDimLocator", e); supported = false; }
            if (supported) {
                if (HuaweiDimFlag.recheck) {
                    boolean stillSupported;
                    try { stillSupported = HuaweiDimFlag.supported; } catch (Exception e) { MapsSupport.logErrorException("HuaweiDimLocator", e); stillSupported = false; }
                    if (stillSupported) {
                        HuaweiDimFlag.approximate = SystemServices.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                    }
                }
                isDim = HuaweiDimFlag.approximate;
            }
        } 
        else if (OtherDimFlag.isAvailable() && OtherDimFlag.isEnabled()) { 
            if (OtherDimFlag.recheck && OtherDimFlag.isEnabled()) {
                OtherDimFlag.approximate = SystemServices.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
            }
            isDim = OtherDimFlag.approximate; 
        }
        if (isDim || (Build.VERSION.SDK_INT >= 31 && !SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION") && SystemServices.hasPermission("android.permission.ACCESS_COARSE_LOCATION"))) { isDim = true; }
        return isDim;
    }

    @Override
    public boolean registerListener(ModeChangeListener listener, CellRequestCallback callback) {
        IntentFilter intFilter;
        this.phoneStateListener = listener;
        long level = listener.getEventMask();
        intFilter = new IntentFilter();
        if ((level & 1) == 1) { intFilter.addAction("android.location.PROVIDERS_CHANGED"); intFilter.addAction("android.location.MODE_CHANGED"); }
        if ((level & 2) == 2) { intFilter.addAction("android.intent.action.AIRPLANE_MODE"); }
        if ((level & 4) == 4) { intFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE"); }
        if ((level & 8) == 8) { intFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED"); intFilter.addAction("android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE"); }
        if ((level & 16) == 16) { intFilter.addAction("android.net.wifi.STATE_CHANGE"); }
        if ((level & 32) == 32) { intFilter.addAction("android.intent.action.SCREEN_OFF"); intFilter.addAction("android.intent.action.SCREEN_ON"); }
        if ((level & 64) == 64) { intFilter.addAction("android.intent.action.ACTION_SHUTDOWN"); }
        if ((level & 256) == 256) { intFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED"); }
        // Earlier registrations are undone first, so calling again with a new mask replaces the
        // old registration instead of adding to it.
        if (this.receiverRegistered) { try { AppContext.context.unregisterReceiver(this.broadcastReceiver); } catch (Exception e) { MapsSupport.logWarningCause(e, "systemphnprd", ""); } this.receiverRegistered = false; }
        if (this.observerRegistered) { try { AppContext.context.getContentResolver().unregisterContentObserver(this.settingsObserver); } catch (Exception e) { MapsSupport.logWarningCause(e, "systemphnprd", ""); } this.observerRegistered = false; }
        boolean result = false;
        if ((level & 128) == 128) { try { AppContext.context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("wifi_scan_always_enabled"), false, this.settingsObserver); this.observerRegistered = true; result = true; } catch (Exception e) { MapsSupport.logWarningCause(e, "systemphnprd", ""); } }
        // API 34+ requires an explicit export flag.
        // Registering the receiver returns true; otherwise the result reflects only the observer.
        if (intFilter.countActions() > 0) { try { if (Build.VERSION.SDK_INT >= 34) { AppContext.context.registerReceiver(this.broadcastReceiver, intFilter, Context.RECEIVER_EXPORTED); } else { AppContext.context.registerReceiver(this.broadcastReceiver, intFilter); } this.receiverRegistered = true; return true; } catch (Exception e) { MapsSupport.logWarningCause(e, "systemphnprd", ""); } }
        return result;
    }

    // The providers' view of the same state (app.phonestate.PhoneStateSource, through DimProvider).

    @Override
    public boolean isScreenOn() { return isScreenInteractive(); }

    @Override
    public boolean isInteractive() { return isScreenInteractive(); }

    @Override
    public boolean isPowerSaveMode() { PowerManager pm = powerManager(); lowPowerMode = pm != null && pm.isPowerSaveMode(); return lowPowerMode; }

    @Override
    public boolean isDeviceIdle() { PowerManager pm = powerManager(); return pm != null && pm.isDeviceIdleMode(); }

    /** True while the battery charges; false when the sticky battery broadcast is unavailable. */
    @Override
    public boolean isCharging() {
        try {
            // A null receiver registers nothing and only returns the last sticky battery
            // broadcast; a full battery counts as charging too.
            android.content.Intent battery = AppContext.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int status = battery == null ? -1 : battery.getIntExtra("status", -1);
            return status == android.os.BatteryManager.BATTERY_STATUS_CHARGING || status == android.os.BatteryManager.BATTERY_STATUS_FULL;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean removeModeListener(ModeChangeListener callback) { return unregisterListener(callback); }

    @Override
    public boolean isLocationEnabled() { return isLocationEnabled2(); }

    @Override
    public boolean isWifiEnabled() { try { return SystemServices.getWifiManager().isWifiEnabled(); } catch (Exception e) { return false; } }

    @Override
    public boolean addModeListener(ModeChangeListener listener, CellRequestCallback callback) { return registerListener(listener, callback); }

    /** 1 in power-save mode, 0 otherwise. */
    @Override
    public int getPowerMode() { return isPowerSaveMode() ? 1 : 0; }

    @Override
    public boolean isBluetoothEnabled() {
        try {
            android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
            // A device without a Bluetooth adapter reports false.
            return adapter != null && adapter.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    private static PowerManager powerManager() {
        // Returns null when the system service cannot be obtained; callers in this class treat
        // that as false.
        if (SystemServices.powerManager == null) {
            synchronized (SystemServices.class) {
                if (SystemServices.powerManager == null) {
                    SystemServices.powerManager = (PowerManager) AppContext.context.getApplicationContext().getSystemService("power");
                }
            }
        }
        return SystemServices.powerManager;
    }

    /** Takes the approximate-location and low-power flags afresh. */
    @Override
    public void resetCache() {
        locationDim = isLocationDim();
        // isPowerSaveMode stores lowPowerMode itself, so its return value is not needed here.
        isPowerSaveMode();
    }
}
