/*
 * Shares one Wi-Fi scanner among many monitors by handing the scanner a single fan-out listener
 * and keeping the real listeners here. The first startMonitoring starts the scanner, and later
 * ones only join the list. Each stopMonitoring leaves the list, and the scanner is stopped only
 * once the list is empty. Other calls go straight through to the lazily built scanner.
 */
package app.provider;

import app.bluetooth.ibeacon.WifiScanner;
import service.CellRequestCallback;
import app.receiver.PhoneStateReceiver;
import scan.CellInfoHolder;
import scan.LocationCallback;
import wifiapi.WifiSource;

import java.util.List;

public final class ScanResultProvider extends LazyProvider implements WifiSource {
    public static final ScanResultProvider instance = new ScanResultProvider();

    /** The scanner holds one listener; each scan goes from it to every monitor's listener. */
    private final java.util.concurrent.CopyOnWriteArrayList<LocationCallback> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The single listener handed to the scanner; it passes each scan on to every monitor. */
    private final LocationCallback fanOut = (results, updated) -> {
        for (LocationCallback listener : listeners) listener.deliver(results, updated);
    };

    public ScanResultProvider() {}

    @Override
    public final Object create() {
        // The scanner's receiver is built around the scanner itself, which lets broadcasts reach
        // it.
        WifiScanner scanner = new WifiScanner();
        scanner.receiver = new PhoneStateReceiver(scanner, 3);
        return scanner;
    }

    @Override
    public final boolean isWifiEnabled() {
        return ((WifiSource)get()).isWifiEnabled();
    }

    @Override
    public final boolean startMonitoring(LocationCallback listenerCallback, CellRequestCallback callback) {
        listeners.add(listenerCallback);
        // Only the first listener starts the scanner. For example, if A and then B start, B's call
        // returns true without contacting the scanner.
        if (listeners.size() > 1) return true;
        boolean started = ((WifiSource)get()).startMonitoring(fanOut, callback);
        // If the first start fails, the listener is taken out again, so the next caller is counted
        // as first and retries.
        if (!started) listeners.remove(listenerCallback);
        return started;
    }

    @Override
    public final boolean isScanAlwaysAvailable() {
        return ((WifiSource)get()).isScanAlwaysAvailable();
    }

    @Override
    public final CellInfoHolder getConnectionInfo() {
        return ((WifiSource)get()).getConnectionInfo();
    }

    @Override
    public final boolean stopMonitoring(LocationCallback listenerCallback) {
        listeners.remove(listenerCallback);
        // The scanner stops only when no listener remains. For example, after A and B started,
        // stopping A returns true and stopping B stops the scanner with fanOut.
        return !listeners.isEmpty() || ((WifiSource)get()).stopMonitoring(fanOut);
    }

    @Override
    public final boolean startScan() {
        return ((WifiSource)get()).startScan();
    }

    @Override
    public final int getWifiStandard() {
        return ((WifiSource)get()).getWifiStandard();
    }

    @Override
    public final List getScanResults() {
        return ((WifiSource)get()).getScanResults();
    }

    /** The latest scan's results, or null when the scanner holds none. */
    public final List getLastScanResult() {
        List results = getScanResults();
        // An empty list is reported as null, the same as no results.
        return results == null || results.isEmpty() ? null : results;
    }

    /** Builds the scanner ahead of the first scan. */
    public final void warmUp() {
        get();
    }
}
