package solver;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

import measurement.GnssMeasurementRecord;

/**
 * One epoch of raw GNSS observations: the measurements and receiver clock of one batch, with the
 * wall-clock time and the elapsed-realtime tick at which it arrived.
 */
public class GnssEpoch {
    public List<GnssMeasurementRecord> measurements;
    public AmapGnssClock clock;
    public long unixTime;
    public long tickTime;
}
