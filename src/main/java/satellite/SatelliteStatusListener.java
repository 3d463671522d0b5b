package satellite;

import java.util.List;

/**
 * Satellite-status callbacks of the engine's GNSS provider: engine start and stop, the first fix,
 * and each new satellite list with the count used in the fix and the mean C/N0.
 */
public interface SatelliteStatusListener {
    void onStarted();

    void onStopped();

    void onFirstFix(int timeToFirstFix);

    void onSatelliteChanged(int satelliteCount, float signalToNoise, List satellites);
}
