package app.cell;

/**
 * The cell listener as the telephony provider hands it on; the one listener type is
 * app.cellstatus.CellStatusListener, which extends this.
 */
public interface CellStatusListener {
}
