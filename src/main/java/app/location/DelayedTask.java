/*
 * Runs one of three delayed jobs for an EntryLocationEffect, chosen by kind. Kind 0 refreshes its
 * state on SDK 29 and up when the header flag is set, or when the command flag is set with product
 * id 0. Kind 1 ends a cell scan on timeout, and any other kind ends a wifi scan on timeout.
 */
package app.location;

import android.os.SystemClock;

import app.core.AppContext;
import app.deviceinfo.DeviceInfo;
import app.ime.TaggedHolder;
import app.location.filter.FilterConfig;
import app.location.config.ProfileUi;
import app.wifi.WifiScanState;

import locate.state.LocationState;

import maps.loader.MapsSupport;

import java.util.ArrayList;

public final class DelayedTask implements Runnable {

    public final int kind;
    public final EntryLocationEffect owner;

    public DelayedTask(EntryLocationEffect entryLocationEffect, int kind) {
        this.kind = kind;
        this.owner = entryLocationEffect;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                if (DeviceInfo.getSdkLevel() >= 29 && (
                        ProfileUi.showHeader ||
                                (LocationState.cmdFlag && DeviceInfo.productId == 0))) {
                    this.owner.refreshState();
                }
                return;
            case 1:
                EntryLocationEffect entryLocationEffect = this.owner;
                // The scanning flag is cleared before finishCellScan runs, so that call already
                // sees the scan as stopped.
                entryLocationEffect.cellScanning = false;
                entryLocationEffect.finishCellScan();
                MapsSupport.logInfo("nlcontext", "cell scan timeout");
                return;
            default:
                EntryLocationEffect entryLocationEffect2 = this.owner;
                MapsSupport.logInfo("nlcontext", "nl wifi scan timeout:" + entryLocationEffect2.wifiScanning);
                // The timeout runnable is first removed from the holder it was queued on, so no
                // copy of it stays queued.
                TaggedHolder taggedHolder = (TaggedHolder) entryLocationEffect2.timeoutHolder.first;
                ((TaggedHolder) taggedHolder.second).removeCallback((Runnable) taggedHolder.first);
                // Only a scan still in progress is finished; if it has already completed, the
                // timeout only logs and unqueues.
                if (entryLocationEffect2.wifiScanning) {
                    entryLocationEffect2.wifiScanning = false;
                    AppContext.clock.getClass();
                    // Time elapsed since the scan began, measured on the monotonic clock.
                    long lastElapsed = SystemClock.elapsedRealtime() - entryLocationEffect2.scanStartTime;
                    ((FilterConfig) entryLocationEffect2.host.filterConfig).getClass();
                    if (lastElapsed > Long.MAX_VALUE && entryLocationEffect2.scanStartTime > 0) {
                        MapsSupport.logInfo("nlcontext", "scan timeout and clear history");
                        WifiScanState wifiScanState = entryLocationEffect2.wifiScanState;
                        wifiScanState.updateTime = -3600000L;
                        wifiScanState.wifiList = new ArrayList();
                    } else {
                        entryLocationEffect2.scheduleRetry();
                    }
                    // finishWifiScan(true) runs after either branch, closing the scan once its
                    // history has been cleared or a retry has been scheduled.
                    entryLocationEffect2.finishWifiScan(true);
                }
                return;
        }
    }
}
