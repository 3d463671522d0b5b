package app.wifi;

import java.util.ArrayList;
import java.util.List;

/** The network-location context's last Wi-Fi scan: its access points and when it was taken. */
public final class WifiScanState {
    /** Elapsed-realtime millis of the scan; -3600000 marks a history cleared as stale. */
    public long lastScanTime = -3600000L;
    /** The access points (scan.CellInfoHolder) of the scan. */
    public List results = new ArrayList();
    /** How the round that this scan served ended (TaskRunnable case 7 marks a timeout). */
    public final app.scanresult.ScanResultInfo lastResult = new app.scanresult.ScanResultInfo();
}
