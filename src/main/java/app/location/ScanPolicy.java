/*
 * Fixed scan listener settings: priority 2, an interval of 3000 ms, and any results ignored.
 */
package app.location;

import app.scanning.ScanListener;

import java.util.List;

public final class ScanPolicy implements ScanListener {
    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final long getIntervalMs() {
        return 3000L;
    }

    @Override
    public final void onResult(int scanType, List scanResults) {
    }
}
