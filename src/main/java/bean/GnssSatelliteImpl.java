package bean;

/**
 * One satellite of a status list: its id (svid), C/N0 in dB-Hz, elevation and azimuth in degrees
 * and whether the fix used it.
 */
public class GnssSatelliteImpl {
    public int svid;
    public float signalStrength;
    public float elevationDegrees;
    public float azimuthDegrees;
    public boolean usedInFix;
    public int constellationType;
    public boolean hasEphemerisData;
    public boolean hasAlmanacData;
    public float carrierFrequencyHz;
}
