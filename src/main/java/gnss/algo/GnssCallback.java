package gnss.algo;

import android.os.SystemClock;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

import rtk.Epoch;
import satellite.MeasurementsCallback;

/**
 * The raw-measurement callback that a GNSS client registers with the GNSS provider; kind says
 * whose: 0 the algorithm manager's feed (each batch becomes an epoch of its history, and the
 * algorithms run on it), 1 the signal collector's clock feed, which has no sink.
 */
public final class GnssCallback implements MeasurementsCallback {
    /** Epochs the algorithm manager keeps; older ones are dropped. */
    private static final int HISTORY_SIZE = 10;
    public final Object owner;
    public final int kind;

    public GnssCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStatusChanged(int statusCode) {
    }

    @Override
    public void onMeasurements(List measurements, AmapGnssClock clock) {
        if (kind != 0 || measurements == null) {
            return;
        }
        GnssAlgoManager manager = (GnssAlgoManager) owner;
        Epoch epoch = new Epoch();
        epoch.measurements = measurements;
        epoch.clock = clock;
        epoch.unixTime = System.currentTimeMillis();
        epoch.tickTime = SystemClock.elapsedRealtime();
        manager.locationHistory.add(epoch);
        while (manager.locationHistory.size() > HISTORY_SIZE) {
            manager.locationHistory.remove(0);
        }
        manager.requestUpdate();
    }
}
