package cellstatus;

import java.util.List;

/**
 * The cell listener under the name the cell reader uses: cells read, signal strengths changed,
 * data connection changed. The one listener type is app.cellstatus.CellStatusListener, which
 * extends this and names the same events onCellScan, onSignal and onRefresh.
 */
public interface CellStatusListener extends listeners.CellStatusListener {
    void onSignalStrengthChanged(int gsmDbm, int cdmaDbm, int lteDbm);

    void onDataConnectionChanged();

    @Override
    void onCellsUpdated(List cells);
}
