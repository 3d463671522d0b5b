package measurement;

/**
 * One raw GNSS measurement of an epoch: the tracking state bits, the C/N0 in dB-Hz and the
 * received satellite time's uncertainty in nanoseconds, with the platform measurement's other
 * values under their platform names. flags holds one bit per optional field the platform reported
 * (1 the SNR, 512 the carrier frequency, ... 16384 the code type); a field whose bit is clear keeps
 * its default.
 */
public class GnssMeasurementRecord {
    public int state;
    public double cn0DbHz;
    public double timeUncertaintyNanos;
    public int flags;
    public int contents;
    public double accumulatedDeltaRangeMeters;
    public int accumulatedDeltaRangeState;
    public double accumulatedDeltaRangeUncertaintyMeters;
    public double automaticGainControlLevelDb;
    public float carrierFrequencyHz;
    public long carrierCycles;
    public double carrierPhase;
    public double carrierPhaseUncertainty;
    public String codeType;
    public int constellationType;
    public int multipathIndicator;
    public double pseudorangeRateMetersPerSecond;
    public double pseudorangeRateUncertaintyMetersPerSecond;
    public long receivedSvTimeNanos;
    public double snrInDb;
    public int svid;
    public double timeOffsetNanos;

    /** Marks the optional field of bit flag as present. */
    public final void setFlag(int flag) {
        this.flags |= flag;
    }
}
