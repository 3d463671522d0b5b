/*
 * Provides sensor lookup and listener registration for SensorSource on top of the platform
 * SensorManager. Each CoroutineUtils key gets one SensorEventForwarder, kept in sensorListeners
 * and reused for every sensor type registered under that key, which lets unregisterAll detach the
 * key in one call. findSensor resolves a type to a Sensor for registration, removal and info
 * queries alike. Platform exceptions are caught and logged under a fixed tag, and the caller gets
 * false or null instead.
 */
package app.bluetooth.ibeacon;

import coroutine.CoroutineUtils;

import handlers.HandlerCallback;

import sensorapi.SensorSource;

import app.ime.TaggedHolder;

import devicehelper.SystemServices;

import iod.registry.StringUtils;

import maps.loader.MapsSupport;

import sensormodel.SensorInfo;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.HashMap;

public final class SensorProvider implements SensorSource {
    /**
     * Maps each key to its forwarder; it must be assigned before any register or unregister call,
     * since those methods dereference it.
     */
    public HashMap sensorListeners;

    public static Sensor findSensor(int type) {
        // For the temperature type, prefer any sensor whose string type mentions TEMP
        if (type == Sensor.TYPE_TEMPERATURE) {
            // Every sensor on the device is scanned and the first match wins.
            for (Sensor sensor : SystemServices.getSensorManager().getSensorList(Sensor.TYPE_ALL)) {
                String stringType = sensor.getStringType();
                if (!StringUtils.isEmpty(stringType) && stringType.toUpperCase().indexOf("TEMP") >= 0) {
                    return sensor;
                }
            }
        }
        // Used for every other type, and for temperature when no sensor's string type matched;
        // null when the device has no default sensor of that type.
        return SystemServices.getSensorManager().getDefaultSensor(type);
    }

    /**
     * Copies the sensor's static description into a SensorInfo; s must not be null.
     */
    public static SensorInfo toSensorInfo(Sensor s) {
        SensorInfo sensorInfo = new SensorInfo();
        sensorInfo.name = s.getName();
        sensorInfo.vendor = s.getVendor();
        sensorInfo.type = s.getType();
        sensorInfo.stringType = s.getStringType();
        sensorInfo.fifoMaxEventCount = s.getFifoMaxEventCount();
        sensorInfo.fifoReservedEventCount = s.getFifoReservedEventCount();
        sensorInfo.id = s.getId();
        sensorInfo.maxDelay = s.getMaxDelay();
        sensorInfo.minDelay = s.getMinDelay();
        sensorInfo.power = s.getPower();
        sensorInfo.version = s.getVersion();
        sensorInfo.maximumRange = s.getMaximumRange();
        sensorInfo.resolution = s.getResolution();
        return sensorInfo;
    }

    @Override // sensorapi.SensorSource
    public final boolean registerListener(CoroutineUtils coroutineUtils, int type, int samplingRate, TaggedHolder handlerEntry) {
        // Registration needs a handler entry whose first element is an android Handler; otherwise
        // false is returned without touching the SensorManager.
        HandlerCallback handlerCallback = handlerEntry != null ? (HandlerCallback) handlerEntry.first : null;
        HandlerCallback handler = handlerCallback instanceof Handler ? handlerCallback : null;
        if (handler != null) {
            try {
                SensorManager sensorManager = SystemServices.getSensorManager();
                HashMap map = this.sensorListeners;
                // An existing forwarder is reused, so one key keeps a single listener object
                // across all sensor types.
                SensorEventForwarder sensorEventForwarder = map.containsKey(coroutineUtils) ? (SensorEventForwarder) map.get(coroutineUtils) : null;
                if (sensorEventForwarder == null) {
                    sensorEventForwarder = new SensorEventForwarder();
                    sensorEventForwarder.motionSink = coroutineUtils;
                    map.put(coroutineUtils, sensorEventForwarder);
                }
                // A max report latency of 0 asks for events without batching, delivered on the
                // given handler's thread; samplingRate is the period in microseconds.
                return sensorManager.registerListener(sensorEventForwarder, findSensor(type), samplingRate, 0, (Handler) handler);
            } catch (Exception e) {
                MapsSupport.logErrorException("syssenorprd", e);
            }
        }
        return false;
    }

    @Override // sensorapi.SensorSource
    public final SensorInfo getSensorInfo(int type) {
        try {
            Sensor sensor = findSensor(type);
            if (sensor != null) {
                return toSensorInfo(sensor);
            }
            return null;
        } catch (Throwable th) {
            MapsSupport.logErrorException("syssenorprd", th);
            return null;
        }
    }

    /**
     * Detaches only the sensor for this type. The forwarder stays in the map so a later
     * registration reuses it, and unknown keys are ignored.
     */
    @Override // sensorapi.SensorSource
    public final void unregisterListener(CoroutineUtils coroutineUtils, int type) {
        HashMap map = this.sensorListeners;
        if (map.containsKey(coroutineUtils)) {
            try {
                SystemServices.getSensorManager().unregisterListener((SensorEventListener) map.get(coroutineUtils), findSensor(type));
            } catch (Exception e) {
                MapsSupport.logErrorException("syssenorprd", e);
            }
        }
    }

    /**
     * Detaches the key's forwarder from all sensors at once; the map entry is kept.
     */
    @Override // sensorapi.SensorSource
    public final void unregisterAll(CoroutineUtils coroutineUtils) {
        HashMap map = this.sensorListeners;
        if (map.containsKey(coroutineUtils)) {
            try {
                SystemServices.getSensorManager().unregisterListener((SensorEventListener) map.get(coroutineUtils));
            } catch (Exception e) {
                MapsSupport.logErrorException("syssenorprd", e);
            }
        }
    }

    /**
     * vals1 is passed as the gravity reading and vals2 as the geomagnetic reading. orientation[0]
     * is the azimuth in radians from -π to π, so π/2 returns 90.
     */
    @Override // sensorapi.SensorSource
    public final float getOrientationDegrees(float[] vals1, float[] vals2) {
        float[] orientation = new float[3];
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrix(rotationMatrix, null, vals1, vals2);
        SensorManager.getOrientation(rotationMatrix, orientation);
        return (float) Math.toDegrees(orientation[0]);
    }
}
