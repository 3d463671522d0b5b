package gnss.assist;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;

/**
 * One request to the GNSS algorithms: the epochs to solve with their clocks and times, the latest
 * GPS fix (its wall and elapsed time) and network fix, the samples of the rotation sensor, whether
 * soft positioning was asked for, the context attached to its records, and where the result goes.
 */
public class Timeout {
    public List epochs;
    public AmapLocation lastLocation;
    public long fixTime;
    public long sampleTime;
    public AmapLocation gnssLocation;
    public boolean enabledFlag;
    /** The 3DMA area the epochs were taken in, or "". */
    public String source;
    public List clockList;
    public long epochTime;
    public long tickTime;
    /** The rotation sensor's samples for the heading features. */
    public Object history;
    public Object reportInfo;
    public Object reportExtra;
    public AgnssCallback callback;
    /** The tunnel fence a fence request is about: its classifier (solveMode), bounds and name. */
    public int solveMode;
    public double[] range;
    public String name;
}
