/*
 * Chooses which device sensors feed the shared sensorCallback according to a mode number,
 * registering listeners through the SensorProvider returned by MapProvider.instance.
 * updateLocationSensor is the entry point: once locationClient is set, it posts a TaggedTask
 * carrying the mode to that client; until then, it stores the mode in pendingMode. applyMode,
 * given a new mode, unregisters every listener of sensorCallback and registers the set for mode 1
 * or mode 2, so any other mode leaves nothing registered. The single instance is created when the
 * class loads, and orientation-sensor availability is probed at that time.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.ime.TaggedHolder;

import app.bluetooth.ibeacon.SensorProvider;

import com.amap.api.col._3sl.p;

import app.provider.MapProvider;

import sensorapi.SensorSource;



import app.task.CloudSettings;

import maps.loader.MapsSupport;

import callbacks.LocatorCallback;

import dispatch.TaggedTask;

public final class SensorLocator {
    public static final SensorLocator instance = new SensorLocator();
    public final boolean hasSensorFeature;
    public TaggedHolder locationClient;
    public LocatorCallback listener;
    /**
     * mode is the set currently registered. pendingMode holds a request made before locationClient
     * existed and is reset to 0 once a task can be posted.
     */
    public volatile int mode = 0;
    public volatile int pendingMode = 0;
    public final OrientationSensorHandler sensorCallback = new OrientationSensorHandler(this);
    public p sensorConfig;
    public long lastTime;

    // Drops all sensor registrations and registers the set used by the given mode.
    public static void applyMode(SensorLocator locator, int mode) {
        // Registrations change only when the mode differs, so repeating the current mode just
        // rewrites the field.
        if (mode != locator.mode) {
            SensorSource sensorSource = (SensorSource) MapProvider.instance.get();
            ((SensorProvider) sensorSource).unregisterAll(locator.sensorCallback);
            if (mode == 1) {
                // Mode 1 uses the orientation sensor when present; without it, the accelerometer
                // and a magnetometer are registered instead. Pressure is registered in both cases.
                if (locator.hasSensorFeature) {
                    ((SensorProvider) MapProvider.instance.get()).registerListener(locator.sensorCallback, Sensor.TYPE_ORIENTATION, SensorManager.SENSOR_DELAY_UI, locator.locationClient);
                } else {
                    ((SensorProvider) MapProvider.instance.get()).registerListener(locator.sensorCallback, Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_UI, locator.locationClient);
                    locator.requestSensor(SensorManager.SENSOR_DELAY_UI);
                }
                ((SensorProvider) MapProvider.instance.get()).registerListener( locator.sensorCallback, Sensor.TYPE_PRESSURE, SensorManager.SENSOR_DELAY_NORMAL, locator.locationClient);
            } else if (mode == 2) {
                // Mode 2 takes its rate from the cloud setting sensorfreq. A missing or negative
                // value (default -1) becomes 1, and the accelerometer, gyroscope and magnetometer
                // all share that rate.
                int freq = CloudSettings.instance.getInt(-1, "sensorfreq");
                if(freq < 0) {
                    freq = 1;
                }
                ((SensorProvider) MapProvider.instance.get()).registerListener(locator.sensorCallback, Sensor.TYPE_ACCELEROMETER, freq, locator.locationClient);
                // The uncalibrated gyroscope is preferred whenever the device reports one.
                if (MapProvider.instance.getSensorInfo(Sensor.TYPE_GYROSCOPE_UNCALIBRATED) == null) {
                    ((SensorProvider) MapProvider.instance.get()).registerListener( locator.sensorCallback, Sensor.TYPE_GYROSCOPE, freq, locator.locationClient);
                } else {
                    ((SensorProvider) MapProvider.instance.get()).registerListener( locator.sensorCallback, Sensor.TYPE_GYROSCOPE_UNCALIBRATED, freq, locator.locationClient);
                }
                locator.requestSensor(freq);
                if (locator.hasSensorFeature) {
                    ((SensorProvider) MapProvider.instance.get()).registerListener( locator.sensorCallback, Sensor.TYPE_ORIENTATION, SensorManager.SENSOR_DELAY_UI, locator.locationClient);
                }
                // Temperature is registered only when that sensor exists, while pressure below is
                // registered unconditionally.
                if (MapProvider.instance.getSensorInfo(Sensor.TYPE_TEMPERATURE) != null) {
                    ((SensorProvider) MapProvider.instance.get()).registerListener( locator.sensorCallback, Sensor.TYPE_TEMPERATURE, SensorManager.SENSOR_DELAY_UI, locator.locationClient);
                }
                ((SensorProvider) MapProvider.instance.get()).registerListener( locator.sensorCallback, Sensor.TYPE_PRESSURE, SensorManager.SENSOR_DELAY_NORMAL, locator.locationClient);
            }
        }
        locator.mode = mode;
    }

    public final SensorInterpolator accelResampler = new SensorInterpolator(new SensorDataListener(this, 1), (byte) 0);
    public final SensorInterpolator gyroResampler = new SensorInterpolator(new SensorDataListener(this, 2), (byte) 0);
    public final SensorInterpolator magnetResampler = new SensorInterpolator(new SensorDataListener(this, 3));
    /**
     * Synchronized so that checking locationClient and writing pendingMode happen as one step.
     */
    public final synchronized void updateLocationSensor(int newMode) {
        MapsSupport.logInfo("sensorpxy", "updateLocationSensor,mode:" + newMode + " init:" + (locationClient != null));
        if (locationClient != null) {
            pendingMode = 0;
            locationClient.postTask(new TaggedTask(newMode,4, this));
        } else {
            pendingMode = newMode;
        }
    }

    /**
     * Prefers the uncalibrated magnetometer and falls back to the calibrated one, both at the
     * given rate.
     */
    public final void requestSensor(int freq) {
        if (MapProvider.instance.getSensorInfo(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED) == null) {
            ((SensorProvider) MapProvider.instance.get()).registerListener(sensorCallback, Sensor.TYPE_MAGNETIC_FIELD, freq, locationClient);
        } else {
            ((SensorProvider) MapProvider.instance.get()).registerListener( sensorCallback, Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, freq, locationClient);
        }
    }

    /**
     * Field initializers, including the three resamplers, run before this body. hasSensorFeature
     * is set once here and never re-checked.
     */
    public SensorLocator() {
        hasSensorFeature = null != MapProvider.instance.getSensorInfo(Sensor.TYPE_ORIENTATION);
    }
}
