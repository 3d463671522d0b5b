package listeners;

import java.util.List;

/**
 * The cell listener under the name the cell-info callback uses: it is told the cells of each
 * read. The one listener type is app.cellstatus.CellStatusListener, which extends this.
 */
public interface CellStatusListener extends app.cell.CellStatusListener {
    void onCellsUpdated(List cells);
}
