package app.cell;

/**
 * The cell.* beans under the name the network-location listeners read them by: the signal that
 * the modem's signal-strength callback may update, and whether the cell keeps its own.
 */
public abstract class CellInfoBase {
    /** Signal strength in dBm. */
    public int signal;
    /**
     * The cell came with its own signal reading (the modem's cell-info list), which the
     * signal-strength callback leaves as it is.
     */
    public boolean locked;
}
