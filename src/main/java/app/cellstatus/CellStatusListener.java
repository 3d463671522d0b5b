package app.cellstatus;

import java.util.List;

/**
 * Listens to the cell source (the cell reader): the cells of each read, the signal strengths in
 * dBm, and a refresh when the data connection changes. The reader calls the events under its
 * own names, which pass on to these.
 */
public interface CellStatusListener extends cellstatus.CellStatusListener {
    void onSignal(int gsmSignal, int cdmaSignal, int lteSignal);

    void onRefresh();

    void onCellScan(List cellList);

    @Override
    default void onSignalStrengthChanged(int gsmDbm, int cdmaDbm, int lteDbm) {
        onSignal(gsmDbm, cdmaDbm, lteDbm);
    }

    @Override
    default void onDataConnectionChanged() {
        onRefresh();
    }

    @Override
    default void onCellsUpdated(List cells) {
        onCellScan(cells);
    }
}
