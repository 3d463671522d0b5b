package app.cache;

import app.cell.CellInfoHolder;

/** The last current cell that the Wi-Fi scanner was told of (TaskRunnable case 17); null when none. */
public final class CellCache {
    private static final CellCache INSTANCE = new CellCache();
    public volatile CellInfoHolder current;

    public static CellCache getInstance() {
        return INSTANCE;
    }

    public void update(CellInfoHolder cell) {
        current = cell;
    }
}
