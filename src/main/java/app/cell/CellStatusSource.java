package app.cell;

import app.callback.CellRequestCallback;

import java.util.List;

/**
 * The cell source as the telephony provider forwards it; the cell reader is one
 * (cellstatus.CellStatusSource extends this).
 */
public interface CellStatusSource extends app.provider.battery.BatteryInfoProvider, app.battery.BatteryInfoProvider,
        battery.BatteryInfoProvider, app.network.NetworkInfoProvider, network.NetworkInfoProvider {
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

    /** The cell the device is registered on (its cell id), or null when the cells show none. */
    @Override
    default CellInfoHolder currentCell() {
        List cells = getAllCellInfo();
        if (cells == null) {
            return null;
        }
        for (Object item : cells) {
            if (!(item instanceof cell.CellInfoBase) || !((cell.CellInfoBase) item).isRegistered) {
                continue;
            }
            CellInfoHolder current = new CellInfoHolder();
            if (item instanceof cell.GsmCellInfo) {
                current.id = ((cell.GsmCellInfo) item).cid;
            } else if (item instanceof cell.WcdmaCellInfo) {
                current.id = ((cell.WcdmaCellInfo) item).cid;
            } else if (item instanceof cell.LteCellInfo) {
                current.id = ((cell.LteCellInfo) item).ci;
            } else if (item instanceof cell.NrCellInfo) {
                current.id = ((cell.NrCellInfo) item).nci;
            } else if (item instanceof cell.CdmaCellInfo) {
                current.id = ((cell.CdmaCellInfo) item).baseStationId;
            } else {
                continue;
            }
            return current;
        }
        return null;
    }

    /** The joined Wi-Fi network's standard (WifiInfo.getWifiStandard), as the network-location request reads it; 0 with none. */
    @Override
    default int getState() {
        android.net.wifi.WifiInfo info = ((android.net.wifi.WifiManager) core.AppContext.context
                .getSystemService(android.content.Context.WIFI_SERVICE)).getConnectionInfo();
        return info != null ? info.getWifiStandard() : 0;
    }

    /**
     * The network the uploads would go over, as the upload tunnels' router asks after a
     * connectivity change: -1 with none up, else its type (11 Wi-Fi, 12 ethernet, 13 mobile).
     */
    default int queryStatus() {
        int type = netstate.NetworkState.shared.networkType();
        return type == 10 ? -1 : type;
    }
}
