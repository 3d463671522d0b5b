package callback;

import java.util.List;

/**
 * A Wi-Fi scan listener (scan.LocationCallback) under the name the network-location listeners
 * implement: each scan's access points, and whether the scan brought new results.
 */
public interface WifiScanCallback extends scan.LocationCallback {
    void onWifiScanResult(List scanResults, boolean isFresh);

    @Override
    default void deliver(List results, boolean updated) {
        onWifiScanResult(results, updated);
    }
}
