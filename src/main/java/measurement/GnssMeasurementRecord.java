package measurement;

/**
 * One raw GNSS measurement of an epoch: the tracking state bits, the C/N0 in dB-Hz and the
 * received satellite time's uncertainty in nanoseconds.
 */
public class GnssMeasurementRecord {
    public int state;
    public double cn0DbHz;
    public double timeUncertaintyNanos;
}
