package scan;

/**
 * What one network-location request is built from; {@link #cells} holds the cells (CellInfoBase)
 * seen for it, null or empty when there are none.
 */
public class WifiScanState extends NetworkSnapshot {
    /** When wifiList was scanned, in elapsed-realtime millis; -3600000 marks it cleared as stale. */
    public long updateTime = -3600000L;
    /** The serving cell (a cell.* bean), or null. */
    public Object cell;
}
