package solver;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * The outcome of one soft GNSS solve: statusCodes (at least two, stage and reason), the algorithm
 * that produced it, the source it was seeded from (1 the network fix) and the fix, null when none
 * was found.
 */
public class SoftSolution {
    public int[] statusCodes;
    public int algoType;
    public int sourceType;
    public AmapLocation location;
}
