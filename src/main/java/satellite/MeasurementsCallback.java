package satellite;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

/**
 * Raw-measurement callbacks of the engine's GNSS provider: the measurement status and each batch
 * of measurements with its receiver clock.
 */
public interface MeasurementsCallback {
    void onStatusChanged(int statusCode);

    void onMeasurements(List measurements, AmapGnssClock clock);
}
