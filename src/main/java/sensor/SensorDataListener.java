/*
 * Callback bound to a SensorLocator with two roles. dispatchSample forwards a resampled six-value
 * reading to the locator's sensorConfig, as accelerometer data when kind is 1 and as gyroscope
 * data otherwise. onComplete builds the locator's location client and then applies any mode
 * requested before the client existed.
 */
package sensor;

import com.amap.api.col._3sl.p;

import maps.loader.MapsSupport;

import service.CellRequestCallback;
import service.ServiceFactory;

import core.AppContext;

import app.callback.ResultCallback;

public final class SensorDataListener implements ResultCallback {

    public final int kind;

    public final SensorLocator owner;

    public SensorDataListener(SensorLocator sensorLocator, int kind) {

        this.kind = kind;

        this.owner = sensorLocator;

    }

    public void dispatchSample(long timestamp, float[] values) {
        switch (this.kind) {
            case 1:

                if (values != null && values.length == 6) {

                    p sensorConfig = this.owner.sensorConfig;

                    if (sensorConfig != null) {

                        // Nanosecond timestamps become milliseconds, so 120000000 ns becomes 120;
                        // arrays of any length other than six are dropped without a report.
                        sensorConfig.onSetAccelerometer(timestamp / 1000000L, 40, values[0], values[1], values[2], values[3], values[4], values[5]);
                    }

                }

                return;

            default:

                if (values != null && values.length == 6) {

                    p sensorConfig = this.owner.sensorConfig;

                    if (sensorConfig != null) {

                        sensorConfig.onSetGyroscope(timestamp / 1000000L, 40, values[0], values[1], values[2], values[3], values[4], values[5]);
                    }

                }

                return;

        }

    }

    @Override

    public void onComplete(CellRequestCallback result) {

        SensorLocator sensorProxy = this.owner;

        Object factory = AppContext.serviceFactory;

        CellRequestCallback request = this.owner.listener.createRequest();

        // The client is created from a fresh request from the owner's listener and replaces any
        // earlier one.
        sensorProxy.locationClient = ((ServiceFactory) factory).create(request, null);

        MapsSupport.logInfo("sensorpxy", "sensor init");

        // A mode requested before the client existed is applied now; 0 means nothing is pending.
        if (this.owner.pendingMode != 0) {

            SensorLocator locator = this.owner;

            SensorLocator.applyMode(locator, locator.pendingMode);

        }

    }

}
