package rtk;

import com.amap.location.support.bean.location.AmapLocation;

/** What one RTK solve gave: its status codes (first below 0 for a failure), the fix and its weight. */
public class SolveResult {
    public int[] codes;
    public AmapLocation location;
    public double weight;

    public SolveResult(int[] codes, AmapLocation location, double weight) {
        this.codes = codes;
        this.location = location;
        this.weight = weight;
    }
}
