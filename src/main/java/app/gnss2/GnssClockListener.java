/*
 * Handles GNSS measurement batches for the owning IodDiscern. At most once per owner window (less
 * a 200 ms margin, counted from lastUpdate) it runs the measurement analyzer with the owner's last
 * location. It passes the two results to setIodState, then keeps or drops the owner's satellite
 * request according to the new state.
 */
package app.gnss2;

import android.os.SystemClock;

import core.AppContext;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import satellite.MeasurementsCallback;

import java.util.List;

public final class GnssClockListener implements MeasurementsCallback {
    public final IodDiscern owner;

    public GnssClockListener(IodDiscern owner) {
        this.owner = owner;
    }

    @Override
    public final void onStatusChanged(int status) {
    }

    @Override
    public final void onMeasurements(List satellites, AmapGnssClock clock) {
        if (satellites == null) {
            return;
        }

        AppContext.clock.getClass();
        long systemTime = SystemClock.elapsedRealtime();
        // The 200 ms slack lets a batch that arrives a little early still count. For example, with
        // windowMs 1000, a batch 850 ms after the last update is processed, because 850 >= 800.
        if (systemTime - owner.lastUpdate >= owner.windowMs - 200) {
            if (owner.lastLocation != null) {
                // Both slots start at -1 and keep that value if the analyzer writes nothing to
                // them.
                int[] iodCnoArray = {-1, -1};
                AmapLocation location = owner.lastLocation;
                AppContext.gnssAnalyzer.analyzeMeasurements(satellites, clock, systemTime, location.f, location.g, location.h, iodCnoArray);
                owner.setIodState(iodCnoArray[0], systemTime, iodCnoArray[1], false);
                owner.lastUpdate = systemTime;
                int iodState = owner.iodState;
                if (iodState == 1 || iodState == 0) {
                    // States 0 and 1 keep satellite data requested, based on the owner's stateTime
                    // rather than this batch's time. Any other state removes the request.
                    owner.ensureSatelliteData(owner.stateTime);
                } else {
                    owner.removeRequest();
                }
            }
        }
    }
}
