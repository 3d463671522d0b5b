package v4;

/**
 * A satellite that the GNSS provider reported (bean.GnssSatelliteImpl, under its platform names),
 * in the form the signal collector encodes.
 */
public final class GnssSatelliteImpl extends f5.GnssSatellite {
    public GnssSatelliteImpl(bean.GnssSatelliteImpl satellite) {
        a = satellite.constellationType;
        b = satellite.svid;
        c = satellite.signalStrength;
        d = satellite.usedInFix;
        e = satellite.elevationDegrees;
        f = satellite.azimuthDegrees;
        g = satellite.hasEphemerisData;
        h = satellite.hasAlmanacData;
        i = satellite.carrierFrequencyHz;
    }
}
