package A3;

import com.amap.api.col._3sl.dd;

/**
 * Tables of the GNSS signal collector's flat-buffer schema: the receiver clock (c), one satellite
 * of a status list (a) and one raw measurement (d), each field in the slot of its argument's
 * place. Unset values come in as -9999 and are written as they come.
 */
public final class GnssEncoder {
    /** Bytes of an offset in a vector; the collector reads it before it starts one. */
    public static final int m = encoder.GnssEncoder.headerOffset;

    private GnssEncoder() {
    }

    public static int a(dd builder, byte usedInFix, int svid, float cn0DbHz, float elevationDegrees,
            float azimuthDegrees, int constellationType, byte hasEphemeris, byte hasAlmanac,
            float carrierFrequencyHz) {
        builder.startObject(9);
        builder.addInt(1, svid, 0);
        builder.addFloat(2, cn0DbHz, 0);
        builder.addFloat(3, elevationDegrees, 0);
        builder.addFloat(4, azimuthDegrees, 0);
        builder.addInt(5, constellationType, 0);
        builder.addFloat(8, carrierFrequencyHz, 0);
        builder.addByte(0, usedInFix, 0);
        builder.addByte(6, hasEphemeris, 0);
        builder.addByte(7, hasAlmanac, 0);
        return builder.endObject();
    }

    public static int c(dd builder, double bias, double biasUncertainty, double drift,
            double driftUncertainty, long fullBias, int leapSecond, int discontinuity, long timeNanos,
            double timeUncertainty, long elapsedRealtimeNanos, double elapsedRealtimeUncertainty) {
        builder.startObject(11);
        builder.addDouble(0, bias, 0);
        builder.addDouble(1, biasUncertainty, 0);
        builder.addDouble(2, drift, 0);
        builder.addDouble(3, driftUncertainty, 0);
        builder.addLong(4, fullBias, 0);
        builder.addLong(7, timeNanos, 0);
        builder.addDouble(8, timeUncertainty, 0);
        builder.addLong(9, elapsedRealtimeNanos, 0);
        builder.addDouble(10, elapsedRealtimeUncertainty, 0);
        builder.addInt(5, leapSecond, 0);
        builder.addInt(6, discontinuity, 0);
        return builder.endObject();
    }

    public static int d(dd builder, int svid, double timeOffsetNanos, double cn0DbHz,
            double carrierFrequencyHz, float snrInDb, long carrierCycles, double carrierPhase,
            double carrierPhaseUncertainty, double pseudorangeRate, int codeTypeOffset,
            int multipathIndicator, int state, double accumulatedDeltaRange,
            double accumulatedDeltaRangeUncertainty, long receivedSvTimeNanos,
            long receivedSvTimeUncertaintyNanos, double agcLevelDb, int constellationType,
            double pseudorangeRateUncertainty, int accumulatedDeltaRangeState) {
        builder.startObject(20);
        builder.addDouble(1, timeOffsetNanos, 0);
        builder.addDouble(2, cn0DbHz, 0);
        builder.addDouble(3, carrierFrequencyHz, 0);
        builder.addLong(5, carrierCycles, 0);
        builder.addDouble(6, carrierPhase, 0);
        builder.addDouble(7, carrierPhaseUncertainty, 0);
        builder.addDouble(8, pseudorangeRate, 0);
        builder.addDouble(12, accumulatedDeltaRange, 0);
        builder.addDouble(13, accumulatedDeltaRangeUncertainty, 0);
        builder.addLong(14, receivedSvTimeNanos, 0);
        builder.addLong(15, receivedSvTimeUncertaintyNanos, 0);
        builder.addDouble(16, agcLevelDb, 0);
        builder.addDouble(18, pseudorangeRateUncertainty, 0);
        builder.addInt(0, svid, 0);
        builder.addFloat(4, snrInDb, 0);
        builder.addOffset(9, codeTypeOffset, 0);
        builder.addInt(10, multipathIndicator, 0);
        builder.addInt(11, state, 0);
        builder.addInt(17, constellationType, 0);
        builder.addInt(19, accumulatedDeltaRangeState, 0);
        return builder.endObject();
    }
}
