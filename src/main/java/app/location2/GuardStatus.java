package app.location2;

/**
 * One result of the guard's 5 s check (TaskRunnable case 9): the location type, the GNSS error
 * code, the satellite level and the permission and device bit sums. A check makes a new one
 * instead of changing the last, so a holder of an old one never sees it change.
 */
public final class GuardStatus {
    public int type;
    public int gnssError;
    public int satellite;
    public int auth;
    public int dev;
}
