package util;

import measurement.GnssMeasurementRecord;

import java.util.List;

/**
 * The fence classifier's seven signal features of an epoch (GnssAlgoManager, feature switch 1):
 * the measurement count, the C/N0 mean, spread, least and greatest, the AGC mean (over the
 * measurements that have one) and the number of clocks in the window.
 */
public final class FileNameGenerator {
    private FileNameGenerator() {
    }

    public static double[] generate(List measurements, List clockList) {
        double[] features = new double[7];
        int n = measurements.size();
        features[0] = n;
        if (n > 0) {
            double sum = 0, squares = 0, min = Double.MAX_VALUE, max = -Double.MAX_VALUE, agc = 0;
            int agcCount = 0;
            for (Object o : measurements) {
                GnssMeasurementRecord m = (GnssMeasurementRecord) o;
                sum += m.cn0DbHz;
                squares += m.cn0DbHz * m.cn0DbHz;
                min = Math.min(min, m.cn0DbHz);
                max = Math.max(max, m.cn0DbHz);
                if (m.automaticGainControlLevelDb != Double.MAX_VALUE) {
                    agc += m.automaticGainControlLevelDb;
                    agcCount++;
                }
            }
            double mean = sum / n;
            features[1] = mean;
            features[2] = Math.sqrt(Math.max(0, squares / n - mean * mean));
            features[3] = min;
            features[4] = max;
            features[5] = agcCount == 0 ? 0 : agc / agcCount;
        }
        features[6] = clockList == null ? 0 : clockList.size();
        return features;
    }
}
