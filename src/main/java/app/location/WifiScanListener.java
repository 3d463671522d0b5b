/*
 * Receives Wi-Fi scan results for one of two targets, chosen by type: 0 casts target to
 * EntryLocationEffect, and any other value casts it to WifiScanCollector. For type 0 the results
 * replace the effect's scan state and feed FenceRegistry together with the cached cell. A scan
 * still pending is then ended by cancelling its timeout and calling onScanFinished. For other
 * types, a fresh result replaces the collector's list under its scanLock, and a running collector
 * then has its next scan message rescheduled.
 */
package app.location;

import app.ime.TaggedHolder;

import android.os.SystemClock;

import core.EventReporter2;

import callback.WifiScanCallback;

import form.FormComposables;

import process.ProcessInfo;

import signal.WifiScanCollector;

import app.cache.FenceRegistry;

import maps.loader.MapsSupport;

import scan.WifiScanState;

import java.util.ArrayList;
import java.util.List;

public final class WifiScanListener implements WifiScanCallback {
    public final int type;
    public final Object target;

    public WifiScanListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onWifiScanResult(List scanResults, boolean isFresh) {
        switch (this.type) {
            case 0: {
                if (scanResults == null || scanResults.size() == 0) {
                    MapsSupport.logWarning("nlcontext", "nl wifi scan size = 0");
                }
                EntryLocationEffect entryLocationEffect = (EntryLocationEffect) this.target;
                ProcessInfo.instance.mark("npuw");
                // A null or empty list counts as a failed scan; both cases take the same branch
                // below.
                boolean foundResult = (scanResults == null || scanResults.size() == 0) ? false : true;
                long now = SystemClock.elapsedRealtime();
                entryLocationEffect.lastScanTime = now;
                if (foundResult) {
                    entryLocationEffect.scanState.wifiList.clear();
                    entryLocationEffect.scanState.wifiList.addAll(scanResults);
                    entryLocationEffect.scanState.updateTime = now;
                    // Adds the bit value 4 to flags after a scan with results; a failed scan
                    // leaves flags unchanged.
                    entryLocationEffect.flags |= 4;
                } else {
                    WifiScanState scanState = entryLocationEffect.scanState;
                    // A failed scan sets the update time to an hour before the elapsedRealtime
                    // origin, which is older than any real update time, and gives the state a new
                    // empty list instead of clearing the old one.
                    scanState.updateTime = -3600000L;
                    scanState.wifiList = new ArrayList();
                    // Repeated failures call refresh at most once per 60000 ms: after a refresh at
                    // 10 s, a failure at 50 s does not refresh, but a failure at 71 s does.
                    if (now - entryLocationEffect.lastRefreshTime > 60000) {
                        entryLocationEffect.refresh();
                        entryLocationEffect.lastRefreshTime = now;
                    }
                }
                // Fence data lists the cached cell first, then the Wi-Fi entries; after a failed
                // scan only the cell remains.
                ArrayList fenceData = new ArrayList();
                if (entryLocationEffect.scanState.cell != null) {
                    fenceData.add(entryLocationEffect.scanState.cell);
                }
                fenceData.addAll(entryLocationEffect.scanState.wifiList);
                FenceRegistry.getInstance().update(fenceData);
                // Only a scan that is still pending gets closed: its timeout runnable is removed
                // from the handler held in the holder, and onScanFinished receives true when the
                // scan found nothing.
                if (entryLocationEffect.wifiScanning) {
                    TaggedHolder taskHolder = (TaggedHolder) entryLocationEffect.timeoutHolder.first;
                    ((TaggedHolder) taskHolder.second).removeCallback((Runnable) taskHolder.first);
                    entryLocationEffect.wifiScanning = false;
                    entryLocationEffect.onScanFinished(!foundResult);
                }
                EventReporter2.report(100753);
                if (isFresh) {
                    EventReporter2.report(100754);
                    break;
                }
                break;
            }
            default:
                try {
                    // Results that are not fresh are not stored. The collector's list and time
                    // change only for fresh results, and the time here is wall-clock time rather
                    // than elapsedRealtime.
                    if (isFresh) {
                        synchronized (((WifiScanCollector) this.target).scanLock) {
                            FenceRegistry.getInstance().update(scanResults);
                            WifiScanCollector wifiScanner = (WifiScanCollector) this.target;
                            wifiScanner.lastScanTime = System.currentTimeMillis();
                            ((WifiScanCollector) this.target).scanResults.clear();
                            ((WifiScanCollector) this.target).scanResults.addAll(scanResults);
                            FormComposables.normalize(((WifiScanCollector) this.target).scanResults);
                        }
                    }
                    // Message 2 is removed and reposted after scanInterval while the read lock is
                    // held, so each result pushes the next scan out by one full interval.
                    if (((WifiScanCollector) this.target).running) {
                        ((WifiScanCollector) this.target).rwLock.readLock().lock();
                        try {
                            ((WifiScanCollector) this.target).handler.removeMessages2(2);
                            ((WifiScanCollector) this.target).handler.sendDelayed(2, ((WifiScanCollector) this.target).scanInterval);
                            return;
                        } finally {
                            ((WifiScanCollector) this.target).rwLock.readLock().unlock();
                        }
                    }
                } catch (Throwable throwable) {
                    MapsSupport.logErrorException("WifiScanner", throwable);
                }
                return;
        }
    }
}
