package sysimpl;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.PowerManager;

import core.AppContext;
import looper.LooperRef;
import netstate.NetworkState;

/**
 * The system facts the engine reads (screen, power modes, Wi-Fi, GPS), asked of the platform
 * services through the host's context, and the periodic tick it schedules.
 */
public class SystemProviderImpl {
    /** Set by the host while it dims location (e.g. in the background). */
    public volatile boolean locationDim;
    /** How often a scheduled tick runs. */
    public volatile long tickMillis = 60000L;

    private static Context context() {
        Object context = AppContext.context;
        return context instanceof Context ? (Context) context : null;
    }

    public boolean isScreenOn() {
        Context context = context();
        PowerManager power = context != null ? (PowerManager) context.getSystemService(Context.POWER_SERVICE) : null;
        return power != null && power.isInteractive();
    }

    public boolean isDeepIdle() {
        Context context = context();
        PowerManager power = context != null ? (PowerManager) context.getSystemService(Context.POWER_SERVICE) : null;
        return power != null && power.isDeviceIdleMode();
    }

    public boolean isPowerSave() {
        Context context = context();
        PowerManager power = context != null ? (PowerManager) context.getSystemService(Context.POWER_SERVICE) : null;
        return power != null && power.isPowerSaveMode();
    }

    public boolean isLocationDim() {
        return locationDim;
    }

    public boolean isWifiEnabled() {
        Context context = context();
        WifiManager wifi = context != null ? (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) : null;
        return wifi != null && wifi.isWifiEnabled();
    }

    public int networkType() {
        return NetworkState.shared.networkType();
    }

    public boolean isGpsEnabled() {
        Context context = context();
        LocationManager location = context != null ? (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) : null;
        return location != null && location.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Runs tick on looperRef's looper every tickMillis, starting one period from now. */
    public void scheduleTick(Runnable tick, LooperRef looperRef) {
        Handler handler = new Handler(looperRef.looper);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick.run();
                handler.postDelayed(this, tickMillis);
            }
        }, tickMillis);
    }
}
