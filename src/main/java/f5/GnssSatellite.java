package f5;

/**
 * One satellite of a status list in the form the signal collector encodes it (A3.GnssEncoder.a):
 * a the constellation type, b the svid, c the C/N0 in dB-Hz, d whether the fix used it, e and f
 * the elevation and azimuth in degrees, g and h whether it has ephemeris and almanac data, i the
 * carrier frequency in Hz.
 */
public abstract class GnssSatellite {
    public int a;
    public int b;
    public float c;
    public boolean d;
    public float e;
    public float f;
    public boolean g;
    public boolean h;
    public float i;
}
