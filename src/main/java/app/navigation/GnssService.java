/*
 * Lazily builds one shared service. On start, it joins a collection controller and a fence
 * registry in a StateHolder engine, begins collection and publishes a request config built on that
 * engine through ServiceRegistry.api. start builds an engine only while the service is enabled and
 * no engine exists.
 */
package app.navigation;

import app.cache.ConfigTask;
import app.cache.FenceRegistry;
import app.ime.LocationRequestConfig;
import app.registry.ServiceRegistry;
import app.util.holder.StateHolder;
import core.EventReporter2;
import lifecycle.LifecycleState;
import location.collection.CollectConfig;
import location.collection.CollectState;

public final class GnssService {

    public static volatile GnssService instance;
    public static final Object lock = new Object();
    public StateHolder engine;
    public boolean enabled;
    public ConfigTask monitor;

    /**
     * Uses double-checked locking on the volatile instance, which is published only after enabled
     * and the settings monitor are set.
     */
    public static GnssService getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    GnssService service = new GnssService();
                    service.enabled = true;
                    service.monitor = new ConfigTask(service);
                    // Applies the "c" section now and after each update that carries it.
                    app.task.CloudSettings.instance.schedule(service.monitor, core.AppContext.defaultCallback);
                    instance = service;
                }
            }
        }
        return instance;
    }

    public final synchronized void start() {
        // Returns early when the service is disabled or already started, so repeat calls do
        // nothing. Synchronization keeps two threads from both building an engine.
        if (!this.enabled || this.engine != null) {
            return;
        }
        StateHolder engine = new StateHolder(11, false);
        engine.first = new location.collection.CollectController(0);
        FenceRegistry fenceRegistry = new FenceRegistry(2);
        ((CollectState) fenceRegistry.state).ready = false;
        ((LifecycleState) fenceRegistry.lifecycle).active = false;
        fenceRegistry.active = false;
        engine.second = fenceRegistry;
        this.engine = engine;
        engine.startCollection();
        StateHolder engine2 = this.engine;
        engine2.getClass();
        ServiceRegistry.api = new LocationRequestConfig(engine2, 26);
        EventReporter2.report(100230);
    }
}
