/*
 * Exposes Wi-Fi state and scanning through WifiSource, using the WifiManager from SystemServices.
 * A scan cycle has four steps: startMonitoring stores the callback and registers receiver for
 * SCAN_RESULTS broadcasts; startScan requests a scan; getScanResults reads and converts the latest
 * results while reporting timing events; stopMonitoring unregisters the receiver. Each call
 * catches platform exceptions, logs a warning under a fixed tag and returns null, 0 or false.
 */
package app.bluetooth.ibeacon;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;

import core.EventReporter2;
import core.AppContext;

import scan.LocationCallback;
import wifiapi.WifiSource;

import devicehelper.SystemServices;

import app.receiver.PhoneStateReceiver;

import maps.loader.MapsSupport;

import service.CellRequestCallback;

import scan.CellInfoHolder;

import java.util.ArrayList;
import java.util.List;

public final class WifiScanner implements WifiSource {
    public LocationCallback listener;
    /**
     * Must be assigned before startMonitoring; the same instance is registered and later
     * unregistered.
     */
    public PhoneStateReceiver receiver;

    @Override // wifiapi.WifiSource
    public final CellInfoHolder getConnectionInfo() {
        try {
            // Converts the current WifiInfo; null if the lookup or the conversion throws.
            return SystemServices.toWifiConnection(SystemServices.getWifiManager().getConnectionInfo());
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "syswifiprd", "");
            return null;
        }
    }

    @Override // wifiapi.WifiSource
    public final List getScanResults() {
        if (!SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            if (MapsSupport.logger != null) {
                MapsSupport.logger.log("syswifiprd", "getScanResults: no loc permission", "");
            }
            // Without fine location permission an empty list is returned, whereas an exception
            // yields null.
            return new ArrayList();
        }
        try {
            long scanStart = System.currentTimeMillis();
            List<ScanResult> scanResults = SystemServices.getWifiManager().getScanResults();
            long scanEnd = System.currentTimeMillis();
            ArrayList wifiScanResults = SystemServices.toWifiScanResults(scanResults);
            long convertEnd = System.currentTimeMillis();
            // Report whether fetching and converting the scan results were slow
            EventReporter2.report(scanEnd - scanStart > 300 ? 110161 : 110162);
            EventReporter2.report(convertEnd - scanEnd > 100 ? 110163 : 110164);
            return wifiScanResults;
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "syswifiprd", "");
            return null;
        }
    }

    @Override // wifiapi.WifiSource
    public final int getWifiStandard() {
        try {
            int i = Build.VERSION.SDK_INT;
            // WifiInfo.getWifiStandard exists only from API 30, so older versions, a null
            // connection info or an exception all give 0.
            if (i >= 30) {
                WifiInfo connectionInfo = SystemServices.getWifiManager().getConnectionInfo();
                if (connectionInfo != null) {
                    return connectionInfo.getWifiStandard();
                }
                return 0;
            }
            return 0;
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "syswifiprd", "");
            return 0;
        }
    }

    @Override // wifiapi.WifiSource
    public final boolean isScanAlwaysAvailable() {
        try {
            return SystemServices.getWifiManager().isScanAlwaysAvailable();
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "syswifiprd", "");
            return false;
        }
    }

    @Override // wifiapi.WifiSource
    public final boolean isWifiEnabled() {
        try {
            return SystemServices.getWifiManager().isWifiEnabled();
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "syswifiprd", "");
            return false;
        }
    }

    @Override // wifiapi.WifiSource
    public final boolean startMonitoring(LocationCallback locationCallback, CellRequestCallback cellRequestCallback) {
        // The callback is stored before registration, so it stays set even if registering fails;
        // the result is false only when registerReceiver throws.
        this.listener = locationCallback;
        boolean registered = true;
        try {
            // From API 34 the call passes Context.RECEIVER_EXPORTED, which those versions accept
            // as the receiver's export setting.
            if (Build.VERSION.SDK_INT >= 34) {
                AppContext.context.registerReceiver(this.receiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"), Context.RECEIVER_EXPORTED);
            } else {
                AppContext.context.registerReceiver(this.receiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
            }
        } catch (Throwable th) {
            MapsSupport.logWarningCause(th, "syswifiprd", "");
            registered = false;
        }
        return registered;
    }

    @Override // wifiapi.WifiSource
    public final boolean startScan() {
        if (!SystemServices.hasPermission("android.permission.CHANGE_WIFI_STATE")) {
            if (MapsSupport.logger != null) {
                MapsSupport.logger.log("syswifiprd", "startScan: no loc permission", "");
            }
            return false;
        }
        try {
            // The platform result only says whether the request was accepted; the scan results
            // arrive later through the SCAN_RESULTS broadcast.
            return SystemServices.getWifiManager().startScan();
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "syswifiprd", "");
            return false;
        }
    }

    @Override // wifiapi.WifiSource
    public final boolean stopMonitoring(LocationCallback locationCallback) {
        try {
            // Returns true whether or not unregistering succeeds; an exception, such as for a
            // receiver that is not registered, is only logged.
            AppContext.context.unregisterReceiver(this.receiver);
            return true;
        } catch (Throwable th) {
            MapsSupport.logWarningCause(th, "syswifiprd", "");
            return true;
        }
    }
}
