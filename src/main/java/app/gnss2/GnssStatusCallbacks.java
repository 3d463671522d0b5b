package app.gnss2;

import satellite.SatelliteStatusListener;

import java.util.List;

/**
 * A status listener whose callbacks do nothing. PollingIodDiscern reads status back through
 * getSatelliteStatus.
 */
public final class GnssStatusCallbacks implements SatelliteStatusListener {
    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onFirstFix(int timeToFirstFix) {
    }

    @Override
    public final void onSatelliteChanged(int satelliteCount, float signalToNoise, List satellites) {
    }
}
