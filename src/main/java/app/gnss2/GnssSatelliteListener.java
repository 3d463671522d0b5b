/*
 * Handles satellite status updates for the owning IodDiscern. At most once per owner window less
 * 200 ms, measured from the owner's stateTime, it analyzes the satellites and feeds the result to
 * setIodState. It then keeps or drops the satellite request and unregisters the owner's
 * measurement listener if that listener is registered. It shares the owner's state with
 * GnssClockListener, which throttles on lastUpdate instead.
 */
package app.gnss2;

import android.os.SystemClock;

import core.AppContext;

import engine.SettingsProvider;

import gnss.GnssProvider;
import satellite.SatelliteStatusListener;

import java.util.List;

public final class GnssSatelliteListener implements SatelliteStatusListener {
    public final IodDiscern owner;

    public GnssSatelliteListener(IodDiscern owner) {
        this.owner = owner;
    }

    @Override
    public final void onFirstFix(int code) {
    }

    @Override
    public final void onSatelliteChanged(int code, float value, List satellites) {
        if (satellites == null) {
            return;
        }
        AppContext.clock.getClass();
        long systemTime = SystemClock.elapsedRealtime();
        if (systemTime - owner.stateTime >= owner.windowMs - 200) {
            int[] iodCnoArray = {-1, -1};
            AppContext.gnssAnalyzer.analyzeSatellites(satellites, systemTime, iodCnoArray);
            owner.setIodState(iodCnoArray[0], systemTime, iodCnoArray[1], false);
            // stateTime is both the base for this throttle and the time GnssClockListener later
            // passes to ensureSatelliteData.
            owner.stateTime = systemTime;
            int iodState = owner.iodState;
            if (iodState != 1 && iodState != 0) {
                owner.removeRequest();
            } else {
                owner.ensureSatelliteData(systemTime);
            }

            // Once a satellite update has been processed, measurement batches are no longer
            // received. Clearing the flag makes the removal happen only once.
            if (owner.clockListening) {
                GnssProvider provider = AppContext.providers.gnssProvider();
                GnssClockListener request = owner.clockRequest;
                ((SettingsProvider) provider).removeMeasurementsListener(request);
                owner.clockListening = false;
            }
        }
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }
}
