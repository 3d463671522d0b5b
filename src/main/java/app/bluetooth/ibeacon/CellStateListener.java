/*
 * Receives telephony callbacks for a CellInfoReader and passes them on. Cell-info and
 * cell-location changes are throttled and handed to a DispatchTask on the SystemServices executor.
 * Data-connection and signal-strength changes go straight to the reader's CellStatusListener. Both
 * throttled events share the reader's lastUpdateMillis, so either one suppresses the other for 500
 * ms.
 */
package app.bluetooth.ibeacon;

import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import app.tasks.DispatchTask;
import cellstatus.CellStatusListener;
import devicehelper.SystemServices;

import java.util.List;

public final class CellStateListener extends PhoneStateListener {

    public final CellInfoReader owner;

    public CellStateListener(CellInfoReader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onCellInfoChanged(List cellInfoList) {
        long now = System.currentTimeMillis();
        // An event within 500 ms of the last forwarded one is dropped. For example, a location
        // change 300 ms after a cell-info change is ignored.
        if (now - this.owner.lastUpdateMillis < 500L) {
            // debounced
            return;
        }
        this.owner.lastUpdateMillis = System.currentTimeMillis();
        // The list is handed to the executor rather than processed inside the telephony callback.
        SystemServices.getExecutor().execute(new DispatchTask(17, this, cellInfoList, false));
    }

    @Override
    public final void onCellLocationChanged(CellLocation location) {
        long now = System.currentTimeMillis();

        if (now - this.owner.lastUpdateMillis < 500L)
            return;

        this.owner.lastUpdateMillis = System.currentTimeMillis();
        SystemServices.getExecutor().execute(new DispatchTask(16, this, location, false));
    }

    @Override
    public final void onDataConnectionStateChanged(int i) {
        CellStatusListener callback = owner.cellListener;
        if (callback != null) {
            callback.onDataConnectionChanged();
        }
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalstrength) {
        // obter nivel do sinal
        CellInfoReader cellSource = this.owner;
        // The value is cached before the null check, so a null update also clears what
        // buildCellInfos reads.
        cellSource.signalStrength = signalstrength;

        if (signalstrength == null)
            return;

        try {
            if (owner.cellListener == null)
                return;

            // ASU to dBm as 2 * asu - 113, so 31 gives -51. An ASU of 99 (unknown) is passed on as 99.
            int asu = signalstrength.getGsmSignalStrength();
            int gsm = asu == 99 ? 99 : (asu * 2) + -113;
            int cdma = signalstrength.getCdmaDbm();
            int lte;
            // From API 29 the LTE value is always 99. Before that it comes from getLteDbm through
            // reflection, with 99 on any failure.
            if (Build.VERSION.SDK_INT >= 29) {
                lte = 99;
            } else {
                try {
                    lte = ((Integer) SignalStrength.class.getDeclaredMethod("getLteDbm").invoke(signalstrength)).intValue();
                } catch (Exception ex) {
                    lte = 99;
                }
            }
            owner.cellListener.onSignalStrengthChanged(gsm, cdma, lte);

        } catch (Exception ex) {

        }
    }
}
