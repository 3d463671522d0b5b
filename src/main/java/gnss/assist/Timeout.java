package gnss.assist;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;

import solver.GnssEpoch;

/**
 * One soft A-GNSS request: the epochs to solve, the latest GPS and network fixes, whether soft
 * positioning was asked for, the context attached to its records, and where the fix goes.
 */
public class Timeout {
    public List<GnssEpoch> observations;
    public AmapLocation gpsLocation;
    public AmapLocation networkLocation;
    public boolean softRequested;
    public Object reportInfo;
    public Object reportExtra;
    public AgnssCallback callback;
    /** The tunnel fence a fence request is about: its type, bounds and name. */
    public int type;
    public double[] range;
    public String name;
}
