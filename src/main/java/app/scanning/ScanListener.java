package app.scanning;

import java.util.List;

/** A consumer of scan results, ordered by priority and asking for scans every getIntervalMs(). */
public interface ScanListener {
    int getPriority();

    long getIntervalMs();

    void onResult(int scanType, List scanResults);
}
