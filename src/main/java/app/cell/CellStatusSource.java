package app.cell;

import app.callback.CellRequestCallback;

import java.util.List;

/**
 * The cell source as the telephony provider forwards it; the cell reader is one
 * (cellstatus.CellStatusSource extends this).
 */
public interface CellStatusSource extends app.battery.BatteryInfoProvider, battery.BatteryInfoProvider {
    boolean addListener(CellStatusListener listener, CellRequestCallback callback);

    boolean removeListener(CellStatusListener listener);

    int getNetworkType();

    String getNetworkOperator();

    List getAllCellInfo();

    int getSimState();

    boolean isAirplaneModeOn();

    int getPhoneType();

    /** How many SIMs are ready to use: the collection's uploader waits for one (0 or 1 here). */
    default int getSimCount() {
        return getSimState() == android.telephony.TelephonyManager.SIM_STATE_READY ? 1 : 0;
    }
}
