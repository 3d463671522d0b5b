/*
 * Lazily created process-wide manager for sensor features, holding a SensorListener of kind 1 that
 * points back at it. Static helpers check whether a sensor type has a provider entry and whether a
 * timestamp is recent. stopListening acts only on a started and active manager, and it logs errors
 * instead of throwing them.
 */
package app.location;

import android.hardware.Sensor;
import android.os.SystemClock;

import app.core.AppContext;
import app.gnss.SensorListener;
import app.ime.TaggedHolder;
import app.location.config.ProfileUi;
import app.provider.MapProvider;
import app.request.RequestConfig;
import app.sensor.SensorSourceImpl;
import app.service.SensorSource;

import maps.loader.MapsSupport;

public final class SensorFeatureManager {

    public volatile boolean started;
    public SensorListener callback;
    public boolean active;
    public float threshold;
    public RequestConfig config;
    public TaggedHolder worker;
    public long lastUpdate;
    public long accuracyTime;
    public float accuracy;
    public static volatile SensorFeatureManager instance;

    public static SensorFeatureManager getInstance() {
        // Double-checked locking: the listener is attached before the volatile write, so any
        // thread that sees instance also sees its callback.
        if (instance == null) {
            synchronized (SensorFeatureManager.class) {
                if (instance == null) {
                    SensorFeatureManager manager = new SensorFeatureManager();
                    manager.callback = new SensorListener(manager, 1);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public static boolean isFeatureEnabled(int sensorType) {
        ((SensorSourceImpl) AppContext.services.get()).getClass();
        return MapProvider.instance.lookup(sensorType) != null;
    }

    public static boolean isFresh(long timestamp) {
        // Zero or a negative value means no timestamp yet, so it is never fresh.
        if (timestamp <= 0) {
            return false;
        }
        AppContext.clock.getClass();
        // abs also accepts timestamps slightly ahead of the clock. Example: with now at 10000,
        // 8600 is fresh (1400) but 8400 is not (1600).
        return Math.abs(SystemClock.elapsedRealtime() - timestamp) <= 1500;
    }

    public final void stopListening() {
        if (started && active) {
            // active is cleared first, so a repeated call does nothing.
            active = false;
            try {
                if (ProfileUi.loadingFlag) {
                    if (isFeatureEnabled(Sensor.TYPE_LIGHT)) {
                        SensorSource sensorSource = AppContext.services.get();
                        SensorListener listener = this.callback;
                        ((SensorSourceImpl) sensorSource).registerListener(listener, Sensor.TYPE_LIGHT);
                    }
                    if (isFeatureEnabled(Sensor.TYPE_PRESSURE)) {
                        SensorSource sensorSource2 = AppContext.services.get();
                        SensorListener listener = this.callback;
                        ((SensorSourceImpl) sensorSource2).registerListener(listener, Sensor.TYPE_PRESSURE);
                    }
                }
                // Queued callbacks on the worker are cleared when a worker exists.
                TaggedHolder worker = this.worker;
                if (worker != null) {
                    worker.clearCallbacks();
                }
            } catch (Exception e) {
                MapsSupport.logErrorException("FpsSensorFeatureManager", e);
            }
        }
    }
}
