package app.wifi;

import java.util.ArrayList;

import cell.CellInfoBase;

/**
 * The network-location context's last scans (scan.WifiScanState, the Wi-Fi listener's name for
 * it): the access points and when they were scanned, and the serving cell, whose signal the cell
 * listener keeps current.
 */
public final class WifiScanState extends scan.WifiScanState {
    /** The serving cell as the cell listener reads it; the same object as cell. */
    public CellInfoBase cellInfo;
    /** When the cell listener last wrote the serving cell's signal, in elapsed-realtime millis. */
    public long lastCellUpdate;
    /** How the round that this scan served ended (TaskRunnable case 7 marks a timeout). */
    public final app.scanresult.ScanResultInfo lastResult = new app.scanresult.ScanResultInfo();

    public WifiScanState() {
        wifiList = new ArrayList();
    }

    /** Sets the serving cell under both names its listeners read. */
    public void setCell(CellInfoBase serving) {
        cell = serving;
        cellInfo = serving;
    }
}
