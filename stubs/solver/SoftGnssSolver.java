package solver;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.List;

// Stand-in for the engine's soft GNSS solver, which runs in the native positioning library (not
// part of this build): it finds no solution, so no soft fix or soft-RGM report is made.
public final class SoftGnssSolver {
    /** The last solution the solver produced; none here. */
    public static volatile RtkSolM lastSolution;

    private SoftGnssSolver() {
    }

    public static SoftSolution solve(int mode, long time, List<GnssEpoch> observations, AmapLocation gpsLocation,
            AmapLocation networkLocation, boolean soft) {
        return null;
    }

    /** Whether these status codes ask for the solve to be reported. */
    public static boolean shouldReport(int[] statusCodes) {
        return false;
    }
}
