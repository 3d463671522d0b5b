package v4;

/**
 * A raw measurement that the GNSS provider reported (measurement.GnssMeasurementRecord, under its
 * platform names), in the form the signal collector encodes (A3.GnssEncoder.d): an optional value
 * that the platform did not report holds its unset mark (MAX_VALUE, or -1 for the SNR).
 */
public final class GnssMeasurementRecord {
    public double c;
    public int d;
    public double e;
    public double f;
    public float g;
    public long h;
    public double i;
    public double j;
    public double k;
    public int m;
    public int n;
    public double o;
    public double p;
    public long q;
    public long r;
    public double s;
    /** The constellation type, the pseudorange rate's uncertainty and the ADR state. */
    public int t;
    public double u;
    public int v;

    public GnssMeasurementRecord(measurement.GnssMeasurementRecord record) {
        int flags = record.flags;
        c = record.timeOffsetNanos;
        d = record.svid;
        e = record.cn0DbHz;
        f = (flags & 512) != 0 ? record.carrierFrequencyHz : Double.MAX_VALUE;
        g = (flags & 1) != 0 ? (float) record.snrInDb : -1.0f;
        h = (flags & 1024) != 0 ? record.carrierCycles : Long.MAX_VALUE;
        i = (flags & 2048) != 0 ? record.carrierPhase : Double.MAX_VALUE;
        j = (flags & 4096) != 0 ? record.carrierPhaseUncertainty : Double.MAX_VALUE;
        k = record.pseudorangeRateMetersPerSecond;
        m = record.multipathIndicator;
        n = record.state;
        o = record.accumulatedDeltaRangeMeters;
        p = record.accumulatedDeltaRangeUncertaintyMeters;
        q = record.receivedSvTimeNanos;
        r = (long) record.timeUncertaintyNanos;
        s = (flags & 8192) != 0 ? record.automaticGainControlLevelDb : Double.MAX_VALUE;
        t = record.constellationType;
        u = record.pseudorangeRateUncertaintyMetersPerSecond;
        v = record.accumulatedDeltaRangeState;
    }
}
