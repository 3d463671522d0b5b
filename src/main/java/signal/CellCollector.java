package signal;

import java.util.ArrayList;
import java.util.List;

/** The signal collector's cell side: the cells of the last cell scan, and whether cells are read. */
public class CellCollector {
    public volatile List cells = new ArrayList();
    public volatile boolean active;

    public List cells() {
        return new ArrayList(cells);
    }
}
