package bean;

/**
 * One satellite of a status list: its C/N0 in dB-Hz and whether the fix used it.
 */
public class GnssSatelliteImpl {
    public float signalStrength;
    public boolean usedInFix;
}
