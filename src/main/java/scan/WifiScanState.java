package scan;

/**
 * What one network-location request is built from; {@link #cells} holds the cells (CellInfoBase)
 * seen for it, null or empty when there are none.
 */
public class WifiScanState extends NetworkSnapshot {
}
