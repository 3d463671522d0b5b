/*
 * Turns raw Android sensor events into orientation, resampled motion and environment readings for
 * the owning SensorLocator's sensorConfig. onSensorData drives both helpers. When the owner's mode
 * is non-zero it runs updateOrientation, which computes yaw, pitch and roll at most once per 100
 * ms. In mode 2 it also runs updateFromSample, which reshapes gyroscope, magnetic and
 * accelerometer readings into six-slot buffers for the owner's resamplers and reports the latest
 * heading at most once per 37 ms. The heading array, written by the first and read by the second,
 * is their shared state, and owner.lastTime serves as the 100 ms throttle.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.amap.api.col._3sl.p;

import core.AppContext;

import app.provider.MapProvider;

import coroutine.CoroutineUtils;

public final class OrientationSensorHandler implements CoroutineUtils {

    /**
     * Elapsed-realtime millisecond time of the last onSetOrientation report; 0 means none yet, so
     * the first sample always reports.
     */
    public long lastTimestamp;

    /**
     * Reused six-slot gyroscope buffer: three values, then three more whose content depends on the
     * sensor type.
     */
    public final float[] gyroBuffer;

    /**
     * Computed yaw, pitch and roll in degrees, in that order; kept between calls, so a failed
     * computation leaves the last values.
     */
    public final float[] orientationDeg;

    public final SensorLocator owner;

    /**
     * Wall-clock time of the last orientation report, used only to compute the deltaMs passed with
     * the next one.
     */
    public long lastMillis;

    /**
     * Latest pitch, roll and yaw in degrees, in that order, written by updateOrientation and read
     * by the 37 ms report in updateFromSample.
     */
    public final float[] heading;

    /**
     * Last accelerometer reading; it starts as three zeros and, once a reading arrives, is the
     * event's own array rather than a copy.
     */
    public float[] accel;

    public float[] magnet;

    /**
     * Azimuth, pitch and roll in radians from SensorManager.getOrientation, with pitch then folded
     * in place.
     */
    public final float[] radians;

    /**
     * Reused six-slot accelerometer buffer in units of g.
     */
    public final float[] linearAccel;

    public final float[] magnetBuffer;

    @Override
    public final void onSensorData(long timestamp, float[] values, int type) {

        try {

            AppContext.clock.getClass();

            long now = SystemClock.elapsedRealtime();

            // Mode 0 turns off all orientation and resampling work; temperature and pressure are
            // still forwarded below.
            if (this.owner.mode != 0) {

                updateOrientation(now, values, type);
            }

            // Only mode 2 adds the resampled motion stream on top of orientation.
            if (this.owner.mode == 2) {

                updateFromSample(type, timestamp, values, now);
            }

            // Both temperature sensor types supply their reading in values[0], and -1 is passed as
            // the second argument to both environment callbacks.
            if ((type == Sensor.TYPE_TEMPERATURE || type == Sensor.TYPE_AMBIENT_TEMPERATURE) && this.owner.sensorConfig != null) {

                this.owner.sensorConfig.onSetTemperature(now, -1, values[0]);
            }

            if (type == Sensor.TYPE_PRESSURE && this.owner.sensorConfig != null) {

                this.owner.sensorConfig.onSetPressure(now, -1, values[0]);
            }

        } catch (Exception ignored) {


        }
    }

    public OrientationSensorHandler(SensorLocator sensorLocator) {

        this.owner = sensorLocator;

        this.heading = new float[]{0.0F, 0.0F, 0.0F};

        this.lastTimestamp = 0L;

        this.accel = new float[3];

        this.magnet = new float[3];

        this.orientationDeg = new float[3];

        this.radians = new float[3];

        this.linearAccel = new float[6];

        this.magnetBuffer = new float[6];

        this.gyroBuffer = new float[6];

        this.lastMillis = System.currentTimeMillis();

    }

    /**
     * Reshapes one motion reading into a six-slot buffer for the matching resampler. It then sends
     * the current heading to sensorConfig if at least 37 ms have passed since the last report.
     * Other sensor types skip the reshaping but still reach the report.
     */
    public final void updateFromSample(int sensorType, long timestamp, float[] values, long nowMillis) {

        int type = sensorType;

        // Uncalibrated gyroscope readings need six values (rate plus drift). A non-gyroscope
        // reading whose first three values are all zero is dropped entirely, including the heading
        // report, while all-zero gyroscope readings pass.
        if ((type != Sensor.TYPE_GYROSCOPE_UNCALIBRATED || values.length >= 6)
                && (type == Sensor.TYPE_GYROSCOPE || type == Sensor.TYPE_GYROSCOPE_UNCALIBRATED || values[0] != 0.0F || values[1] != 0.0F || values[2] != 0.0F)) {

            SensorLocator snapshot = this.owner;

            switch (type) {

                case Sensor.TYPE_GYROSCOPE_UNCALIBRATED: {

                    // Slots 0-2 hold the reading minus the estimated bias in values[3..5], and
                    // slots 3-5 keep the raw reading; raw 0.5 with bias 0.1 gives 0.4 and then
                    // 0.5.
                    this.gyroBuffer[0] = (values[0] - values[3]);

                    this.gyroBuffer[1] = (values[1] - values[4]);

                    this.gyroBuffer[2] = (values[2] - values[5]);

                    this.gyroBuffer[3] = values[0];

                    this.gyroBuffer[4] = values[1];

                    this.gyroBuffer[5] = values[2];

                    // Types 16 and 4 go to gyroResampler, 14 and 2 go to magnetResampler, and 1
                    // goes to accelResampler. Each buffer is reused on every call.
                    snapshot.gyroResampler.onSample(timestamp, this.gyroBuffer);

                    break;

                }
                case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED: {

                    this.magnetBuffer[0] = (values[0] - values[3]);

                    this.magnetBuffer[1] = (values[1] - values[4]);

                    this.magnetBuffer[2] = (values[2] - values[5]);

                    this.magnetBuffer[3] = values[0];

                    this.magnetBuffer[4] = values[1];

                    this.magnetBuffer[5] = values[2];

                    snapshot.magnetResampler.onSample(timestamp, this.magnetBuffer);

                    break;

                }
                case Sensor.TYPE_GYROSCOPE: {

                    this.gyroBuffer[0] = values[0];

                    this.gyroBuffer[1] = values[1];

                    this.gyroBuffer[2] = values[2];

                    // Calibrated readings supply no bias values, so slots 3-5 are filled with 1000
                    // instead.
                    this.gyroBuffer[3] = 1000.0F;

                    this.gyroBuffer[4] = 1000.0F;

                    this.gyroBuffer[5] = 1000.0F;

                    snapshot.gyroResampler.onSample(timestamp, this.gyroBuffer);

                    break;

                }
                case Sensor.TYPE_MAGNETIC_FIELD: {

                    this.magnetBuffer[0] = values[0];

                    this.magnetBuffer[1] = values[1];

                    this.magnetBuffer[2] = values[2];

                    this.magnetBuffer[3] = 1000.0F;

                    this.magnetBuffer[4] = 1000.0F;

                    this.magnetBuffer[5] = 1000.0F;

                    snapshot.magnetResampler.onSample(timestamp, this.magnetBuffer);

                    break;

                }
                // A resting reading of 9.80665 m/s^2 on the z axis becomes 1.0.
                case Sensor.TYPE_ACCELEROMETER: {

                    // Convert m/s^2 to units of standard gravity
                    this.linearAccel[0] = (values[0] / SensorManager.STANDARD_GRAVITY);

                    this.linearAccel[1] = (values[1] / SensorManager.STANDARD_GRAVITY);

                    this.linearAccel[2] = (values[2] / SensorManager.STANDARD_GRAVITY);

                    this.linearAccel[3] = 1000.0F;

                    this.linearAccel[4] = 1000.0F;

                    this.linearAccel[5] = 1000.0F;

                    snapshot.accelResampler.onSample(timestamp, this.linearAccel);

                    break;

                }

            }

            // The clock here is nowMillis from onSensorData; with events every 20 ms, a report
            // goes out on every second event.
            if ((this.lastTimestamp == 0L) || (nowMillis - this.lastTimestamp >= 37L)) {

                this.lastTimestamp = nowMillis;

                // deltaMs is wall-clock time since the previous report, so the first report
                // carries the time since construction.
                int deltaMs = (int) (System.currentTimeMillis() - this.lastMillis);

                this.lastMillis = System.currentTimeMillis();

                if (this.owner.sensorConfig != null) {

                    p sensorConfig = this.owner.sensorConfig;

                    sensorConfig.onSetOrientation(nowMillis, deltaMs, this.heading[0], this.heading[1], this.heading[2]);
                }

            }
        }
    }

    /**
     * Computes yaw, pitch and roll in one of two ways. Without hasSensorFeature it uses stored
     * accelerometer and magnetic readings; with it, it reads orientation sensor events directly.
     * Either path refreshes heading, calls onSetHeading and stamps owner.lastTime no more than
     * once per 100 ms.
     */
    public final void updateOrientation(long nowMillis, float[] values, int sensorType) {

        SensorLocator snapshot = this.owner;

        if (!snapshot.hasSensorFeature) {

            if (sensorType == Sensor.TYPE_ACCELEROMETER) {

                // The event's array itself is kept, and readings of other types only feed the
                // throttled computation below.
                this.accel = values;
            } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {

                this.magnet = values;
            } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED) {

                // Bias-corrected values are written into the current magnetic array, provided it
                // exists and has at least three slots.
                float[] magnetArray = this.magnet;

                if (magnetArray != null && magnetArray.length >= 3 && values != null) {

                    magnetArray[0] = (values[0] - values[3]);

                    magnetArray[1] = (values[1] - values[4]);

                    magnetArray[2] = (values[2] - values[5]);
                }

            }

            // An owner.lastTime of 0 means no heading yet; after that, readings within 100 ms of
            // the last heading are stored but not computed.
            if (snapshot.lastTime == 0L || nowMillis - snapshot.lastTime >= 100L) {

                try {

                    // MapProvider gives azimuth in degrees, which is converted to radians and
                    // back, so it ends in degrees again.
                    float azimuth = (float) Math.toRadians(MapProvider.instance.getOrientationDegrees(this.accel, this.magnet));

                    this.orientationDeg[0] = (float) Math.toDegrees(azimuth);

                    // Negative azimuths wrap into range, so -30 becomes 330, and values above 360
                    // are clamped to 360.
                    if (this.orientationDeg[0] < 0.0F) {

                        this.orientationDeg[0] = (this.orientationDeg[0] + 360.0F);
                    } else if (this.orientationDeg[0] > 360.0F) {

                        this.orientationDeg[0] = 360.0F;
                    }

                    float[] rotation = new float[9];

                    // getRotationMatrix returns false when it cannot build a matrix from the
                    // readings, leaving radians as computed for an earlier sample.
                    if (SensorManager.getRotationMatrix(rotation, null, this.accel, this.magnet)) {

                        SensorManager.getOrientation(rotation, this.radians);
                    }

                    // When accel z is positive, pitch p becomes pi - p if p > 0 and -pi - p
                    // otherwise.
                    if (this.radians[1] > 0.0F) {

                        if (this.accel[2] > 0.0F) {

                            this.radians[1] = ((float) (Math.PI - this.radians[1]));
                        }

                    } else if (this.accel[2] > 0.0F) {

                        this.radians[1] = ((float) (-3.141592653589793 - this.radians[1]));
                    }

                    // Pitch in degrees is the folded pitch subtracted from pi or -pi according to
                    // its sign. Pitch 0.5 rad with z <= 0 stays 0.5 and gives about 151.4 degrees.
                    // With z > 0 it folds to about 2.64 rad and gives about 28.6 degrees.
                    double orientationPitchRad = this.radians[1] > 0.0F ? Math.PI : -3.141592653589793;

                    this.orientationDeg[1] = ((float) Math.toDegrees(orientationPitchRad - this.radians[1]));

                    if (this.orientationDeg[1] < -180.0F) {

                        this.orientationDeg[1] = -180.0F;
                    } else if (this.orientationDeg[1] > 180.0F) {

                        this.orientationDeg[1] = 180.0F;
                    }

                    // Roll is negated, then folded into -90..90 by reflecting about plus or minus
                    // 180, so 120 becomes 60 and -120 becomes -60; the clamp after it bounds
                    // anything the fold leaves outside.
                    this.orientationDeg[2] = -((float) Math.toDegrees(this.radians[2]));

                    if (this.orientationDeg[2] > 90.0F) {

                        this.orientationDeg[2] = (180.0F - this.orientationDeg[2]);
                    } else if (this.orientationDeg[2] < -90.0F) {

                        this.orientationDeg[2] = (-180.0F - this.orientationDeg[2]);
                    }

                    if (this.orientationDeg[2] < -90.0F) {

                        this.orientationDeg[2] = -90.0F;
                    } else if (this.orientationDeg[2] > 90.0F) {

                        this.orientationDeg[2] = 90.0F;
                    }

                } catch (Exception ignored) {


                }

                // This runs even if the computation above threw, republishing the previous angles.
                // heading is ordered pitch, roll, yaw, while onSetHeading receives only yaw.
                float yaw = this.orientationDeg[0];

                this.heading[0] = this.orientationDeg[1];

                this.heading[1] = this.orientationDeg[2];

                this.heading[2] = yaw;

                if (this.owner.sensorConfig != null) {

                    this.owner.sensorConfig.onSetHeading(nowMillis, 100, yaw);
                }

                // owner.lastTime is shared with the orientation-sensor branch below and restarts
                // the 100 ms window.
                this.owner.lastTime = nowMillis;
            }

        } else if (sensorType == Sensor.TYPE_ORIENTATION && (snapshot.lastTime == 0L || nowMillis - snapshot.lastTime >= 100L)) {

            // Orientation events already carry azimuth, pitch and roll in values[0..2], so they
            // are used as given under the same 100 ms throttle; readings of other types are
            // ignored in this mode.
            float[] orientation = values;

            float yaw = orientation[0];

            if (this.owner.sensorConfig != null) {

                this.owner.sensorConfig.onSetHeading(nowMillis, 100, yaw);
            }

            this.owner.lastTime = nowMillis;

            this.heading[0] = orientation[1];

            this.heading[1] = orientation[2];

            this.heading[2] = yaw;
        }

    }

}
