package support;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import measurement.GnssMeasurementRecord;

import java.util.List;

/**
 * The fence classifier's seventeen fix features (GnssAlgoManager, feature switch 2): the fix state,
 * the last fix's altitude and its fields i, j, k, the counts of strong (C/N0 at least 35) and weak
 * (under 25) measurements, the AGC-vs-C/N0 margin's mean (the check the AGC count uses), the
 * clock's field f and the first eight values of the solve's aux vector.
 */
public final class ServerAddress {
    private ServerAddress() {
    }

    public static double[] buildVector(List measurements, AmapGnssClock clock, int fixState, AmapLocation location, double[] aux) {
        double[] v = new double[17];
        v[0] = fixState;
        if (location != null) {
            v[1] = location.h;
            v[2] = location.i;
            v[3] = location.j;
            v[4] = location.k;
        }
        double margin = 0;
        int marginCount = 0;
        for (Object o : measurements) {
            GnssMeasurementRecord m = (GnssMeasurementRecord) o;
            if (m.cn0DbHz >= 35) {
                v[5]++;
            } else if (m.cn0DbHz < 25) {
                v[6]++;
            }
            if (m.automaticGainControlLevelDb != Double.MAX_VALUE) {
                margin += m.cn0DbHz * -0.75 + m.automaticGainControlLevelDb + 30.0;
                marginCount++;
            }
        }
        v[7] = marginCount == 0 ? 0 : margin / marginCount;
        v[8] = clock == null ? 0 : clock.f;
        for (int i = 0; aux != null && i < aux.length && i < 8; i++) {
            v[9 + i] = aux[i];
        }
        return v;
    }
}
