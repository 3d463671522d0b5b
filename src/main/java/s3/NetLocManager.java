package s3;

import app.gnss2.IodSnapshot;

import w4.AmapLocationExtra;

/**
 * The network-location manager as its fix callback (gnss.algo.LocationCallback, its default kind)
 * sees it: the jump filter's state g, bypassed while i is set, the last filter code h (-1: none),
 * whether the last fix was indoors (k), and the filtered fix handed on (a).
 */
public class NetLocManager {
    public volatile boolean i;
    public final IodSnapshot g = new IodSnapshot();
    public int h = -1;
    public boolean k;
    /** The last filtered network fix. */
    public volatile AmapLocationExtra lastLocation;

    public void a(AmapLocationExtra location) {
        lastLocation = location;
    }
}
