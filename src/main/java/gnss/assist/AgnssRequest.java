/*
 * Runs a throttled software GNSS solve from a batch of epochs and hands any resulting location to
 * a callback. requestAgnss checks SDK level and the request interval, picks a solver mode, solves,
 * reports status codes, optionally records the solution, sends an RGM report and finally tags and
 * delivers the location. failureCount, lastRequestTime, lastLocation and softEnabled persist
 * between calls and steer the next request.
 */
package gnss.assist;

import app.deviceinfo.DeviceInfo;
import codec.ByteCodec;
import iod.registry.StringUtils;
import maps.loader.MapsSupport;
import measurement.GnssMeasurementRecord;
import measurement.RgmReport;
import report.ReportHub;
import solver.GnssEpoch;
import solver.SoftGnssSolver;
import solver.SoftSolution;
import core.EventReporter2;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.ArrayList;
import java.util.List;

public final class AgnssRequest {
    /**
     * Number of consecutive calls to updateFailureCount whose last epoch had at least 10
     * qualifying measurements; any other result resets it to 0.
     */
    public int failureCount;
    /**
     * Wall-clock milliseconds of the last request that passed the throttle; it is also handed to
     * the solver.
     */
    public long lastRequestTime;
    /**
     * Last location delivered to a callback; throttling applies only once this is non-null.
     */
    public AmapLocation lastLocation;
    public boolean softEnabled;

    /**
     * Builds an RgmReport from SoftGnssSolver.lastSolution, serializes it and sends it under
     * "merge_soft_rgm" only if it is valid, has a positive count and serializes to fewer than
     * 520192 bytes. Larger payloads are logged instead, and any exception is logged, not thrown.
     */
    public static void reportSoftRgm() {
        // Without a reporter, nothing is built at all.
        if (ReportHub.reporter == null) {
            return;
        }
        try {
            RtkSolM rtkSolMA = SoftGnssSolver.lastSolution;
            RgmReport rgm = new RgmReport();
            rgm.entries = new ArrayList();
            if (rtkSolMA != null) {
                rgm.rtkData = rtkSolMA.b;
                rgm.count = (short) 0;
                try {
                    rgm.valid = true;
                } catch (Exception e) {
                    MapsSupport.logErrorException("SoftRgm", e);
                    rgm.valid = false;
                }
            }
            if (rgm.valid && rgm.count > 0) {
                byte[] payload = StringUtils.serialize(rgm);
                if (payload != null) {
                    if (payload.length < 520192) {
                        ReportHub.reporter.onDataReport("merge_soft_rgm", -1L, -1L, payload);
                    } else {
                        MapsSupport.logError("gnssalgo", "onDataReport transfer too much data, size:" + payload.length);
                    }
                }
            }
        } catch (Exception e2) {
            MapsSupport.logErrorException("gnssalgo", e2);
        }
    }

    /**
     * Looks only at the last epoch in the list, so the list must be non-empty or get(-1) throws;
     * requestAgnss checks the size first.
     */
    public final void updateFailureCount(List<GnssEpoch> list) {
        GnssEpoch sample = (GnssEpoch) list.get(list.size() - 1);
        List<GnssMeasurementRecord> v = sample.measurements;
        int sdkLevel = DeviceInfo.getSdkLevel();
        // Stays at -1 when the SDK is below 26, measurements are null or either clock check fails,
        // which resets failureCount.
        int unstableCount = -1;
        if (sdkLevel >= 26 && v != null) {
            AmapGnssClock clock = sample.clock;
            if (clock != null && clock.a(4) && clock.a(8)) {
                unstableCount = 0;
                for (GnssMeasurementRecord record : v) {
                    // State flag 8 or 0x80 must be set
                    boolean stateOk = (record.state & 8) > 0 || (record.state & 128) > 0;
                    boolean cn0Low = record.cn0DbHz > 20.0;
                    // Converts time uncertainty from nanoseconds to metres at light speed: 100 ns
                    // gives about 29.98 m and qualifies, while 200 ns gives about 59.96 m and does
                    // not.
                    double posUncMeters = record.timeUncertaintyNanos * 299792458.0 * 1e-9;
                    boolean uncHigh = posUncMeters < 50.0;
                    if (stateOk && cn0Low && uncHigh) {
                        unstableCount++;
                    }
                }
            }
        }
        // For example, 12 qualifying measurements add one to failureCount; five such epochs in a
        // row reach the 5 that requestAgnss checks.
        if (unstableCount >= 10) {
            failureCount++;
        } else {
            failureCount = 0;
        }
    }

    public final void requestAgnss(Timeout request) {
        if (DeviceInfo.getSdkLevel() < 26) {
            return;
        }
        long now = System.currentTimeMillis();
        // Before any location has been delivered, every call proceeds; afterwards, calls within
        // requestIntervalMs of the last accepted one are dropped.
        if (lastLocation != null && now - lastRequestTime < AgnssConfig.requestIntervalMs) {
            return;
        }
        // Set before the epochs are checked, so a request with no epochs still restarts the
        // interval.
        lastRequestTime = now;
        try {
            List<GnssEpoch> observations = request.epochs;
            if (observations == null || observations.size() <= 0) {
                return;
            }
            iod.registry.IodModelRegistry.incrementCounter("request_agnss_soft_count");
            AmapLocation gpsLocation = request.lastLocation;
            AmapLocation networkLocation = request.gnssLocation;
            boolean softRequested = request.enabledFlag;
            softEnabled = softRequested;
            int requestType = AgnssConfig.requestMode;
            SoftSolution solution;
            // Only mode 6 tracks failures: it solves in mode 6 once failureCount reaches 5 and
            // otherwise falls back to mode 4. Any other mode is passed straight to the solver.
            if (requestType == 6) {
                updateFailureCount(observations);
                if (failureCount >= 5) {
                    solution = SoftGnssSolver.solve(AgnssConfig.requestMode, lastRequestTime, observations, gpsLocation, networkLocation, softEnabled);
                } else {
                    solution = SoftGnssSolver.solve(4, lastRequestTime, observations, gpsLocation, networkLocation, softEnabled);
                }
            } else {
                solution = SoftGnssSolver.solve(requestType, lastRequestTime, observations, gpsLocation, networkLocation, softRequested);
            }
            if (solution == null) {
                return;
            }
            int[] statusCodes = solution.statusCodes;
            boolean softFlag = softEnabled;
            // statusCodes needs at least two entries. For example, with softEnabled true and codes
            // {2, -3}: 100400 + 3 + 2·10 = 100423.
            int softCode = (softFlag ? 100400 : 100300) + Math.abs(statusCodes[1]) + Math.abs(statusCodes[0]) * 10;
            EventReporter2.report(softCode);
            boolean triggerReport = SoftGnssSolver.shouldReport(solution.statusCodes);
            int reportMode = AgnssConfig.reportMode;
            // Records when reportMode is non-zero or the solver asks for it. Observations are
            // attached only for reportMode 2 or a solver request, and the network location only
            // when sourceType is 1.
            if (reportMode != 0 || triggerReport) {
                ByteCodec.recordSolution(now, solution, reportMode != 2 && !triggerReport ? null : observations, softEnabled,
                        gpsLocation, request.reportInfo, request.reportExtra, solution.sourceType == 1 ? networkLocation : null);

            }
            // Runs after every non-null solution, even one without a location.
            reportSoftRgm();
            if (solution.location == null) {
                return;
            }
            int algoType = solution.algoType;
            // For example, algoType 3 reports 100550 when soft mode is on and 100528 when it is
            // off.
            EventReporter2.report(algoType + (softEnabled ? 100547 : 100525));
            AgnssCallback callback = request.callback;
            if (callback != null) {
                iod.registry.IodModelRegistry.incrementCounter("agnss_soft_count");
                // Only for product 8, the event times of the last epoch are copied onto the
                // location.
                if (DeviceInfo.productId == 8) {
                    solution.location.i("eventUnixTime", observations.get(observations.size() - 1).unixTime);
                    solution.location.i("eventTickTime", observations.get(observations.size() - 1).tickTime);
                }
                solution.location.i("softGnssType", 1);
                callback.onLocation(-1, solution.location);
                // Stored only when a callback exists, so without one the throttle never starts.
                lastLocation = solution.location;

            }
        } catch (Exception e) {
            // Exceptions from the solver, from reporting or from the callback are all logged and
            // swallowed here.
            MapsSupport.logErrorException("gnssalgo", e);
        }
    }
}
