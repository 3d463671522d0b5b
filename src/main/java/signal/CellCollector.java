package signal;

import java.util.ArrayList;
import java.util.List;

/**
 * The signal collector's cell side (app.signal.SignalCollector, which the cell listener fills):
 * the cells of the last cell scan, and whether cells are read.
 */
public class CellCollector extends app.signal.SignalCollector {
    public volatile boolean active;

    public List cells() {
        return new ArrayList(cells);
    }
}
