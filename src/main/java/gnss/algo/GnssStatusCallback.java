package gnss.algo;

import java.util.List;

import satellite.SatelliteStatusListener;

/**
 * The satellite-status listener that each GNSS client registers with the GNSS provider; kind says
 * whose: 0 the algorithm manager's 3DMA feed, 1 the signal collector's, 3 the GNSS controller's,
 * which it registers while it runs so that the provider keeps the system's satellite status
 * coming; the controller takes nothing from it.
 */
public final class GnssStatusCallback implements SatelliteStatusListener {
    public final Object owner;
    public final int kind;

    public GnssStatusCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onFirstFix(int timeToFirstFix) {
    }

    @Override
    public void onSatelliteChanged(int satelliteCount, float signalToNoise, List satellites) {
    }
}
