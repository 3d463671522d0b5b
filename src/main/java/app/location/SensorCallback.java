/*
 * Receives cell status events for one of two owners, chosen by kind. Kind 0 casts the target to
 * EntryLocationEffect and feeds signal values into its current cell info and scan results into its
 * scan handling. Any other kind casts the target to SignalCollector, stores signals and cells,
 * publishes them unless paused, and re-arms a timeout. The target's type must match kind, because
 * every branch casts.
 */
package app.location;

import android.os.SystemClock;

import app.cache.FenceRegistry;
import app.cell.CdmaCellInfo;
import app.cell.CellInfoBase;
import app.cell.GsmCellInfo;
import app.cellstatus.CellStatusListener;
import app.core.AppContext;
import app.deviceinfo.DeviceInfo;
import app.forms.FormComposables;
import app.signal.SignalCollector;
import app.signal.SignalSnapshot;
import app.wifi.WifiScanState;

import maps.loader.MapsSupport;

import java.util.List;

public final class SensorCallback implements CellStatusListener {

    public final int kind;
    public final Object target;

    public SensorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void clearState() {

    }


    @Override // app.cellstatus.CellStatusListener
    public final void onSignal(int gsmSignal, int cdmaSignal, int step) {
        switch (this.kind) {
            case 0:
                if (((EntryLocationEffect) this.target).wifiScanState.cellInfo != null) {
                    AppContext.clock.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    WifiScanState wifiScanState2 = ((EntryLocationEffect) this.target).wifiScanState;
                    // Updates are throttled to once per 1000 ms of elapsed time unless the stored
                    // signal is 99, and an incoming 99 is never stored. Example: with the last
                    // update at 5000 and now at 5600, the update is skipped unless the stored
                    // value is 99.
                    if (elapsedRealtime - wifiScanState2.lastCellUpdate >= 1000 || wifiScanState2.cellInfo.signal == 99) {
                        CellInfoBase cellInfoBase = wifiScanState2.cellInfo;
                        // Locked cell info keeps its value. Only GSM or CDMA cells are updated,
                        // each from its own argument, and the update time moves only when a value
                        // is stored.
                        if (!cellInfoBase.locked) {
                            if (cellInfoBase instanceof GsmCellInfo && gsmSignal != 99) {
                                cellInfoBase.signal = gsmSignal;
                                AppContext.clock.getClass();
                                wifiScanState2.lastCellUpdate = SystemClock.elapsedRealtime();
                            } else if ((cellInfoBase instanceof CdmaCellInfo) && cdmaSignal != 99) {
                                cellInfoBase.signal = cdmaSignal;
                                AppContext.clock.getClass();
                                wifiScanState2.lastCellUpdate = SystemClock.elapsedRealtime();
                            }
                        }
                    }
                }
                return;
            default:
                // The snapshot is filled before collect runs.
                SignalSnapshot tmp = ((SignalCollector)this.target).snapshot;
                tmp.gsm = gsmSignal;
                tmp.cdma = cdmaSignal;
                tmp.level = step;
                List results = ((SignalCollector)this.target).collect();
                if (!((SignalCollector)this.target).paused) {
                    FormComposables.publish(results);
                }
        }
    }



    @Override // app.cellstatus.CellStatusListener
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                EntryLocationEffect entryLocationEffect = (EntryLocationEffect) this.target;
                // Scan results are pulled from the location engine only when the owner's
                // shouldRefresh is set.
                if (entryLocationEffect.shouldRefresh) {
                    entryLocationEffect.applyScanResults(AppContext.services.locationEngine().getScanResults());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.cellstatus.CellStatusListener
    public final void onCellScan(List cellList) {
        switch (this.kind) {
            case 0:
                // An empty or null list is logged but still passed on, and bit value 2 of flags is
                // set after the list is applied.
                if (cellList == null || cellList.size() == 0) {
                    MapsSupport.logWarning("nlcontext", "nl cell scan size = 0");
                }
                EntryLocationEffect entryLocationEffect = (EntryLocationEffect) this.target;
                entryLocationEffect.applyScanResults(cellList);
                entryLocationEffect.flags |= 2;
                return;
            default:
                // The fence registry receives the cells even while paused; only publishing is held
                // back.
                FenceRegistry.getInstance().put(cellList);
                if (!((SignalCollector)this.target).paused) {
                    FormComposables.publish(cellList);
                }
                ((SignalCollector)this.target).cells = cellList;
                AppContext.clock.getClass();
                ((SignalCollector)this.target).lastTime = SystemClock.elapsedRealtime();
                // The timeout is re-armed only when a holder exists and on SDK 29 and up. Removing
                // before posting keeps a single queued copy, so each scan pushes the 15000
                // deadline later.
                if (((SignalCollector)this.target).holder == null) {
                    return;
                }
                if (DeviceInfo.getSdkLevel() < 29) {
                    return;
                }
                ((SignalCollector)this.target).holder.removeCallback(((SignalCollector)this.target).timeoutTask);
                ((SignalCollector)this.target).holder.postTaskDelayed(15000L, ((SignalCollector)this.target).timeoutTask);
                return;
        }
    }
}
