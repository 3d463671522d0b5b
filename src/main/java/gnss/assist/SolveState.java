package gnss.assist;

import app.gnss.HeadingEstimator;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import iod.registry.StringUtils;

import java.util.ArrayList;
import java.util.List;

import report.ReportHub;

/**
 * The state of the fence classifier (algorithm type 0) between runs: the RTK fix state and the
 * classifier's last double differences and codes, the heading estimator, the features of the
 * run, and the hysteresis (last class, its streak, misses in a row, the class in force as flag).
 */
public final class SolveState {
    public int fixState;
    public boolean flag;
    public double[] aux;
    public double[] ddVector;
    public int[] intVector;
    public HeadingEstimator heading;
    public long lastTime;
    public double[] features;
    public int misses;
    public int lastClass;
    public int streak;

    /**
     * Hands the host one classification as a "gnss_fence_step" data report: the class, the
     * measurement count and RTK code, the class in force, the fence mode and area, the features,
     * and the fixes it was made with.
     */
    public void solveStep(int predict, int obsCount, int rtkCode, List measurements, AmapGnssClock clock,
                          AmapLocation gpsLocation, long fixTime, long sampleTime, AmapLocation networkLocation,
                          int mode, String area, ArrayList sensorSamples) {
        ReportHub.Reporter reporter = ReportHub.reporter;
        if (reporter == null) {
            return;
        }
        StringBuilder record = new StringBuilder();
        record.append(lastTime).append(',').append(predict).append(',').append(obsCount).append(',')
                .append(rtkCode).append(',').append(flag ? 1 : 0).append(',').append(mode).append(',')
                .append(area).append(',').append(fixTime).append(',').append(sampleTime)
                .append(',').append(sensorSamples == null ? 0 : sensorSamples.size());
        if (features != null) {
            record.append("\nfeatures");
            for (double value : features) {
                record.append(',').append(value);
            }
        }
        record.append("\ngps,").append(StringUtils.describe(gpsLocation))
                .append("\nnetwork,").append(StringUtils.describe(networkLocation));
        reporter.onDataReport("gnss_fence_step", lastTime, lastTime, record.toString().getBytes());
    }
}
