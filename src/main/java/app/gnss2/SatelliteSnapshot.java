/*
 * Keeps the latest satellite list and its wall-clock time from status updates. It turns them into
 * five counts for loss reports: a fix-use marker, then how many satellites are present, have a
 * positive signal, have a signal above 20, and were used in a fix. For example, three satellites
 * with strengths 0, 15 and 25, where only the last was used, give {1, 3, 2, 1, 1}.
 */
package app.gnss2;

import core.AppContext;

import bean.GnssSatelliteImpl;

import satellite.SatelliteStatusListener;

import maps.loader.MapsSupport;

import java.util.Iterator;
import java.util.List;

public final class SatelliteSnapshot implements SatelliteStatusListener {
    public long lastUpdateTime;
    /**
     * Holds the reference handed to onSatelliteChanged, replaced on each update.
     */
    public List satellites;

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onFirstFix(int code) {
    }

    @Override
    public final void onSatelliteChanged(int code, float value, List satellites) {
        AppContext.clock.getClass();
        this.lastUpdateTime = System.currentTimeMillis();
        this.satellites = satellites;
    }

    public final int[] buildStatusCounts() {
        int[] statusCounts = new int[5];
        List satellites = this.satellites;
        AppContext.clock.getClass();
        long now = System.currentTimeMillis();
        long last = this.lastUpdateTime;

        // A snapshot older than 5 s, or no list at all, yields all zeros. So counts[0] == 0 means
        // no fresh data.
        if (now - last < 5000 && satellites != null) {
            try {
                // -1 marks fresh data with no satellite used in a fix; 1 overrides it.
                statusCounts[0] = -1;
                Iterator iterator = satellites.iterator();
                while (iterator.hasNext()) {
                    GnssSatelliteImpl next = (GnssSatelliteImpl) iterator.next();
                    if (next != null) {
                        statusCounts[1]++;

                        // The signal counters nest, so counts[3] <= counts[2] <= counts[1].
                        if (next.signalStrength > 0) {
                            statusCounts[2]++;

                            if (next.signalStrength > 20.0f) {
                                statusCounts[3]++;
                            }
                        }

                        // Fix use is counted whatever the signal value.
                        if (next.usedInFix) {
                            statusCounts[0] = 1;  // 卫星可用
                            statusCounts[4]++;
                        }
                    }
                }
            } catch (Exception e) {
                // On a failure, such as a non-satellite element, the counts gathered so far are
                // returned.
                MapsSupport.logErrorException("gnssloss", e);
            }
        }
        return statusCounts;
    }
}
