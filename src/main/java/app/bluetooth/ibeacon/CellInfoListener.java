/*
 * Receives cell info from the telephony callback and forwards it to the owning CellInfoReader's
 * cellListener at most once per 500 ms, using the owner's lastUpdateMillis as the shared throttle
 * clock.
 */
package app.bluetooth.ibeacon;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager.CellInfoCallback;

import tracking.EventTracker;

import listeners.CellStatusListener;

import java.util.ArrayList;
import java.util.List;

public final class CellInfoListener extends CellInfoCallback {
    public final CellInfoReader owner;

    public CellInfoListener(CellInfoReader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onCellInfo(List cellList) {
        long currentTime = System.currentTimeMillis();
        // The timestamp is taken before building, so a call that yields no cells still starts a
        // new 500 ms quiet period.
        if (currentTime - this.owner.lastUpdateMillis >= 500L) {
            this.owner.lastUpdateMillis = System.currentTimeMillis();
            CellLocation cellLocation = this.owner.getCellLocation(cellList);
            ArrayList cells = this.owner.buildCellInfos(cellList, cellLocation);
            // An empty result or an unset listener notifies nothing; EventTracker.track runs only
            // after a delivery.
            if (cells.size() > 0) {
                CellStatusListener cellListener = this.owner.cellListener;
                if (cellListener != null) {
                    cellListener.onCellsUpdated(cells);
                    EventTracker.track();
                }
            }
        }
    }
}
