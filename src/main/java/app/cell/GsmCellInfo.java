package app.cell;

/** cell.GsmCellInfo under the name the network-location listeners test for. */
public interface GsmCellInfo {
}
