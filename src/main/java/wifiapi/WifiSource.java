package wifiapi;

import java.util.List;

import scan.CellInfoHolder;
import scan.LocationCallback;
import service.CellRequestCallback;

/** The engine's view of the Wi-Fi radio: scans, their results and the current connection. */
public interface WifiSource extends app.provider.network.NetworkInfoProvider {
    CellInfoHolder getConnectionInfo();

    List getScanResults();

    int getWifiStandard();

    boolean isScanAlwaysAvailable();

    boolean isWifiEnabled();

    /** Starts delivering scan results to listener on callback's thread. */
    boolean startMonitoring(LocationCallback listener, CellRequestCallback callback);

    boolean startScan();

    boolean stopMonitoring(LocationCallback listener);
}
