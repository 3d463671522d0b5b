package cellstatus;

import cellrequest.CellRequestCallback;

import java.util.List;

/**
 * The cell source: what the phone's modem and network say, read by the cell reader. The
 * provider's names for its calls pass on to the reader's.
 */
public interface CellStatusSource extends app.cell.CellStatusSource {
    /** A code for the active network: 20 Wi-Fi, 12 to 15 by cellular group, 17 other, 10 none. */
    int getSignalLevel();

    boolean addCellStatusListener(CellStatusListener listener, CellRequestCallback callback);

    boolean removeCellStatusListener(CellStatusListener listener);

    String getNetworkOperator();

    /** The cells the modem sees now. */
    List getCellList();

    /** 2 Wi-Fi, 1 mobile, 0 none. */
    int getActiveNetworkType();

    /** Asks the modem for fresh cells; they reach the listener. */
    boolean requestCellUpdate();

    int getTelephonyNetworkType();

    @Override
    default boolean addListener(app.cell.CellStatusListener listener, app.callback.CellRequestCallback callback) {
        return addCellStatusListener((CellStatusListener) listener, (CellRequestCallback) callback);
    }

    @Override
    default boolean removeListener(app.cell.CellStatusListener listener) {
        return removeCellStatusListener((CellStatusListener) listener);
    }

    @Override
    default int getNetworkType() {
        return getTelephonyNetworkType();
    }

    @Override
    default List getAllCellInfo() {
        return getCellList();
    }
}
