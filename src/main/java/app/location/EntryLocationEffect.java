package app.location;

import android.os.SystemClock;

import app.ime.TaggedHolder;
import app.wifi.WifiScanState;

import cell.CdmaCellInfo;
import cell.CellInfoBase;
import cell.GsmCellInfo;
import cell.LteCellInfo;
import cell.NrCellInfo;
import cell.WcdmaCellInfo;

import cells.CellInfo;

import maps.loader.MapsSupport;

import scan.CellInfoHolder;
import scan.Fingerprint;

import java.util.ArrayList;
import java.util.List;

/**
 * The network-location context ("nlcontext"). For each round its engine (host) asks for, it scans
 * the cells and the Wi-Fi access points; each scan ends with its results or at its timeout
 * (DelayedTask kinds 1 and 2), and once neither runs the host gets a fingerprint of both. It runs
 * on the host's worker thread.
 */
public final class EntryLocationEffect {
    /** How long the modem and the Wi-Fi chip get for fresh results, in milliseconds. */
    public static final long CELL_SCAN_TIMEOUT = 2000L;
    public static final long WIFI_SCAN_TIMEOUT = 4000L;
    /** How long after a timed-out Wi-Fi scan the next one starts. */
    public static final long WIFI_RETRY_DELAY = 10000L;

    public final GnssMonitor host;
    public final WifiScanState wifiScanState = new WifiScanState();
    /** wifiScanState under the Wi-Fi listener's name. */
    public final scan.WifiScanState scanState = wifiScanState;
    /** The cells (cell.* beans) of the last cell scan. */
    public List cells = new ArrayList();
    /**
     * The location setting (enabled) and the cell radio (cellEnabled, off in airplane mode), as the
     * phone-state router (location.collection.EventRouter kind 1) reports their changes.
     */
    public volatile boolean enabled = true;
    public volatile boolean cellEnabled = true;
    /** When a Wi-Fi state event last came, and when one last started a scan; both 0 once location comes back on. */
    public long lastEventTime;
    public long lastCheckTime;
    public volatile boolean cellScanning;
    public volatile boolean wifiScanning;
    /** A round waits for its fingerprint. */
    public volatile boolean requested;
    /** The scans whose results the listeners handed in: 2 cells, 4 Wi-Fi. */
    public volatile int flags;
    /** When the Wi-Fi listener last reported, in elapsed-realtime millis. */
    public long lastScanTime;
    /** When an empty Wi-Fi scan last asked the modem for fresh cells. */
    public long lastRefreshTime;
    /** A data-connection change reads the Wi-Fi source's results again, until the context stops. */
    public volatile boolean shouldRefresh = true;
    /** When the running Wi-Fi scan started, in elapsed-realtime millis. */
    public long scanStartTime;
    /** first: the Wi-Fi scan's timeout, a TaggedHolder of the runnable and the handler it is posted on. */
    public final TaggedHolder timeoutHolder;
    public final DelayedTask cellTimeout = new DelayedTask(this, 1);
    /** Asks the modem for fresh cells where the NL settings' scan strategy says so. */
    public final DelayedTask refreshTask = new DelayedTask(this, 0);
    /** The retried Wi-Fi scan, while the host has continuous work. */
    public final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (host.stateCode() == 1) {
                startWifiScan();
            }
        }
    };

    public EntryLocationEffect(GnssMonitor host) {
        this.host = host;
        this.timeoutHolder = new TaggedHolder(0, new TaggedHolder(0, new DelayedTask(this, 2), host.worker), null);
    }

    /** Starts a round: both scans, unless one is still running. */
    public void startRound() {
        requested = true;
        if (!cellEnabled) {
            // In airplane mode the modem has no cells to give.
            cells = new ArrayList();
        } else if (!cellScanning) {
            cellScanning = true;
            refreshTask.run();
            host.worker.postTaskDelayed(CELL_SCAN_TIMEOUT, cellTimeout);
        }
        startWifiScan();
    }

    /** Starts a Wi-Fi scan; without a Wi-Fi source (a device without Wi-Fi) there is none. */
    public void startWifiScan() {
        if (wifiScanning || host.wifiSource == null) {
            return;
        }
        host.worker.removeCallback(retryTask);
        wifiScanning = true;
        scanStartTime = SystemClock.elapsedRealtime();
        if (!host.wifiSource.startScan()) {
            MapsSupport.logInfo("nlcontext", "nl wifi scan not started");
        }
        TaggedHolder timeout = (TaggedHolder) timeoutHolder.first;
        ((TaggedHolder) timeout.second).postTaskDelayed(WIFI_SCAN_TIMEOUT, (Runnable) timeout.first);
    }

    /** Asks the modem for fresh cells; they are read when the cell scan ends. */
    public void refreshState() {
        host.cellSource.requestCellUpdate();
    }

    /** Ends the cell scan with the cells the modem has now. */
    public void finishCellScan() {
        cellScanning = false;
        host.worker.removeCallback(cellTimeout);
        applyScanResults(host.cellSource.getCellList());
        deliverIfDone();
    }

    /** Ends the Wi-Fi scan; empty is true when no results came with it, so the last ones are read. */
    public void finishWifiScan(boolean empty) {
        wifiScanning = false;
        TaggedHolder timeout = (TaggedHolder) timeoutHolder.first;
        ((TaggedHolder) timeout.second).removeCallback((Runnable) timeout.first);
        List results = host.wifiSource != null ? host.wifiSource.getScanResults() : null;
        if (results != null && !results.isEmpty()) {
            setWifiList(results);
        }
        deliverIfDone();
    }

    /** finishWifiScan under the name the Wi-Fi listener calls. */
    public void onScanFinished(boolean empty) {
        finishWifiScan(empty);
    }

    /** refreshState under the name the Wi-Fi listener calls. */
    public void refresh() {
        refreshState();
    }

    /**
     * Takes what a cell listener hands in: the cells (cell.* beans) of a cell scan, whose registered
     * one becomes the serving cell, or the Wi-Fi source's access points on a data-connection change.
     */
    public void applyScanResults(List list) {
        if (list != null && !list.isEmpty() && !(list.get(0) instanceof CellInfoBase)) {
            setWifiList(list);
            return;
        }
        cells = list != null ? list : new ArrayList();
        CellInfoBase serving = null;
        for (Object item : cells) {
            if (((CellInfoBase) item).isRegistered) {
                serving = (CellInfoBase) item;
                break;
            }
        }
        wifiScanState.setCell(serving);
    }

    private void setWifiList(List results) {
        wifiScanState.wifiList = new ArrayList(results);
        wifiScanState.updateTime = SystemClock.elapsedRealtime();
    }

    /** Tries the Wi-Fi scan again later, so that the next round has fresh access points. */
    public void scheduleRetry() {
        host.worker.removeCallback(retryTask);
        host.worker.postTaskDelayed(WIFI_RETRY_DELAY, retryTask);
    }

    /**
     * Wi-Fi was switched or its scanning became always available: while rounds run with location
     * on, the access points are scanned again, at most once in WIFI_RETRY_DELAY.
     */
    public static void handleEvent(EntryLocationEffect context, long time) {
        context.lastEventTime = time;
        if (!context.enabled || (context.lastCheckTime != 0 && time - context.lastCheckTime < WIFI_RETRY_DELAY)) {
            return;
        }
        context.lastCheckTime = time;
        context.host.worker.postTask(context.retryTask);
    }

    /** The connection changed: the last scans no longer tell where the device is, so the next round scans afresh. */
    public void reset() {
        cells = new ArrayList();
        wifiScanState.wifiList = new ArrayList();
        wifiScanState.updateTime = -3600000L;
    }

    /** Ends the scans and drops the waiting round. */
    public void stop() {
        requested = false;
        shouldRefresh = false;
        cellScanning = false;
        wifiScanning = false;
        host.worker.removeCallback(cellTimeout);
        host.worker.removeCallback(retryTask);
        TaggedHolder timeout = (TaggedHolder) timeoutHolder.first;
        ((TaggedHolder) timeout.second).removeCallback((Runnable) timeout.first);
    }

    private void deliverIfDone() {
        if (!requested || cellScanning || wifiScanning) {
            return;
        }
        requested = false;
        host.locate(fingerprint());
    }

    /** The cells and access points of the last scans; the registered cell is the main one. */
    public Fingerprint fingerprint() {
        Fingerprint fingerprint = new Fingerprint();
        for (Object item : cells) {
            CellInfo cell = toCell((CellInfoBase) item);
            if (cell == null) {
                continue;
            }
            fingerprint.cells.add(cell);
            if (fingerprint.mainCell == null && cell.registered) {
                fingerprint.mainCell = cell;
            }
        }
        for (Object item : wifiScanState.wifiList) {
            fingerprint.wifiList.add((CellInfoHolder) item);
        }
        if (host.wifiSource != null) {
            fingerprint.connectedWifi = host.wifiSource.getConnectionInfo();
        }
        return fingerprint;
    }

    /**
     * A cell as fingerprints name it: type 1 GSM, 2 CDMA (system id as mnc, network id as lac,
     * base station as cid), 3 LTE, 4 WCDMA, 5 NR, as in the request; null for another type.
     */
    public static CellInfo toCell(CellInfoBase base) {
        CellInfo cell = new CellInfo();
        if (base instanceof GsmCellInfo) {
            cell.type = 1;
            cell.lac = ((GsmCellInfo) base).lac;
            cell.cid = ((GsmCellInfo) base).cid;
        } else if (base instanceof CdmaCellInfo) {
            cell.type = 2;
            cell.lac = ((CdmaCellInfo) base).networkId;
            cell.cid = ((CdmaCellInfo) base).baseStationId;
        } else if (base instanceof LteCellInfo) {
            cell.type = 3;
            cell.lac = ((LteCellInfo) base).tac;
            cell.cid = ((LteCellInfo) base).ci;
        } else if (base instanceof WcdmaCellInfo) {
            cell.type = 4;
            cell.lac = ((WcdmaCellInfo) base).lac;
            cell.cid = ((WcdmaCellInfo) base).cid;
        } else if (base instanceof NrCellInfo) {
            cell.type = 5;
            cell.lac = ((NrCellInfo) base).tac;
            cell.cid = ((NrCellInfo) base).nci;
        } else {
            return null;
        }
        cell.mcc = CellInfoBase.normalize(base.mcc);
        cell.mnc = base instanceof CdmaCellInfo ? ((CdmaCellInfo) base).systemId : CellInfoBase.normalize(base.mnc);
        cell.signal = base.signal;
        cell.registered = base.isRegistered;
        cell.timestamp = base.timestamp;
        cell.source = base;
        return cell;
    }
}
