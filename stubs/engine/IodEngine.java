// Stands in for the location engine's native indoor/outdoor engine (a JNI library that is not part
// of this build): it loads no model and discerns nothing, so every result stays "unknown" (-1).
package engine;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

public final class IodEngine {
    /** Held while the native side is called. */
    public static final Object lock = new Object();

    /** Loads the model under path with its four parameters; 1 when ready, 0 here. */
    public int initModel(String path, double[] parameters) {
        return 0;
    }

    public void updateGpsFix(long time, long elapsed, double lat, double lng, double alt, float speed,
                             float bearing, float accuracy) {
    }

    /** Writes the state and its confidence into result; left as they are here. */
    public void discernStatus(List satellites, long now, int[] result) {
    }

    public void discernMeasurements(List measurements, AmapGnssClock clock, long now, double lat,
                                    double lng, double alt, int[] result) {
    }

    /** discernStatus and discernMeasurements under the names the IOD listeners call. */
    public void analyzeSatellites(List satellites, long now, int[] result) {
        discernStatus(satellites, now, result);
    }

    public void analyzeMeasurements(List measurements, AmapGnssClock clock, long now, double lat,
                                    double lng, double alt, int[] result) {
        discernMeasurements(measurements, clock, now, lat, lng, alt, result);
    }
}
