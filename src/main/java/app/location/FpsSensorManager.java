package app.location;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Motion sensors sampled for sensor-assisted ("fps") network location, on their own thread.
 */
public final class FpsSensorManager {
    private static volatile FpsSensorManager instance;

    public volatile HandlerThread thread;
    public volatile Handler handler;
    public volatile boolean running;
    /** The system sensor service; null until the host hands it over. */
    public volatile SensorManager sensorManager;
    public final CopyOnWriteArrayList<SensorEventListener> listeners = new CopyOnWriteArrayList<>();

    private FpsSensorManager() {
        Object context = core.AppContext.context;
        if (context instanceof Context) {
            sensorManager = (SensorManager) ((Context) context).getSystemService(Context.SENSOR_SERVICE);
        }
    }

    public static FpsSensorManager getInstance() {
        if (instance == null) {
            synchronized (FpsSensorManager.class) {
                if (instance == null) {
                    instance = new FpsSensorManager();
                }
            }
        }
        return instance;
    }

    /** Unregisters every listener this manager registered. */
    public void unregisterSensors() {
        SensorManager manager = sensorManager;
        for (SensorEventListener listener : listeners) {
            if (manager != null) {
                manager.unregisterListener(listener);
            }
        }
        listeners.clear();
    }
}
