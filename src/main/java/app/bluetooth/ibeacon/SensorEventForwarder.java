/*
 * Forwards each sensor reading's timestamp, values and sensor type to motionSink, and drops the
 * event while the sink is unset or the event or its sensor is null.
 */
package app.bluetooth.ibeacon;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import coroutine.CoroutineUtils;

public final class SensorEventForwarder implements SensorEventListener {
    public CoroutineUtils motionSink;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (this.motionSink == null || sensor == null) {
            return;
        }
        // Accuracy changes are not forwarded; the type is read and discarded.
        sensor.getType();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (this.motionSink == null || sensorEvent == null || sensorEvent.sensor == null) {
            return;
        }
        
        this.motionSink.onSensorData(sensorEvent.timestamp, sensorEvent.values, sensorEvent.sensor.getType());
    }
}
