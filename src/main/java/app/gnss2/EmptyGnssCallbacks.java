package app.gnss2;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

import satellite.MeasurementsCallback;

/**
 * A measurements listener whose callbacks do nothing. PollingIodDiscern polls the provider through
 * getMeasurements instead.
 */
public final class EmptyGnssCallbacks implements MeasurementsCallback {
    @Override
    public final void onStatusChanged(int statusCode) {
    }

    @Override
    public final void onMeasurements(List measurements, AmapGnssClock clock) {
    }
}
