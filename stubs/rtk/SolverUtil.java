// Stands in for the location engine's native RTK and 3DMA solvers (a JNI library that is not part
// of this build): every solve reports failure code -2, no fix, and the 3DMA solve no result.
package rtk;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.List;

public final class SolverUtil {
    /** The double differences and the solution of the last solve. */
    public static double[] resultDd = new double[6];
    public static RtkSolM resultSol = new RtkSolM();

    private SolverUtil() {
    }

    public static SolveResult solve(int mode, long time, Epoch epoch, Object base, Object navigation,
                                    int flags, double[] threshold) {
        resultDd = new double[6];
        resultSol = new RtkSolM();
        return new SolveResult(new int[]{-2, 0}, null, 0.0);
    }

    /** The 3DMA solve of the epochs; null, as no solver runs here. */
    public static SolveResult solveEpoch(long time, List epochs, List clocks, long epochTime,
                                         AmapLocation lastLocation, long sampleTime) {
        return null;
    }
}
