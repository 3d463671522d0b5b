package scan;

import java.util.List;

/** Receives each Wi-Fi scan: the access points found and whether the scan brought new results. */
public interface LocationCallback {
    void deliver(List results, boolean updated);
}
