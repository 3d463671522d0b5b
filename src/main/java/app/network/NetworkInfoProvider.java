package app.network;

import app.cell.CellInfoHolder;

/** The network-info source: the cell the device is on, or null when none is known. */
public interface NetworkInfoProvider {
    CellInfoHolder currentCell();
}
