package app.gnss;

/** A satellite of the GNSS status as the location guard rates it (TaskRunnable case 9). */
public class Satellite {
    public float snr;
    public boolean usedInFix;
    public int constellation;
}
