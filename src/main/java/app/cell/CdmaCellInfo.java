package app.cell;

/** cell.CdmaCellInfo under the name the network-location listeners test for. */
public interface CdmaCellInfo {
}
