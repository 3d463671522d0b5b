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
}
