/*
 * Holds the restrictor's cloud settings as a lazily created process-wide instance, reached through
 * getInstance with double-checked locking on the volatile instance field. init reads the
 * "restrictor" cloud JSON and stops early when it is disabled, leaving config and loader unset.
 * Otherwise it sets up the kind-1 callback, which stores lastLocation and lastUpdate, and a
 * FenceLoader for the restrictor fence directory.
 */
package gnss.algo;

import app.task.CloudSettings;

import iod.registry.StringUtils;

import maps.loader.MapsSupport;

import service.CellRequestCallback;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public final class RestrictorConfig {
    public static final Object lock = new Object();
    public static volatile RestrictorConfig instance;
    public FenceLoader loader;
    public CellRequestCallback config;
    public volatile boolean initialized;
    public boolean enabled;
    public boolean ready;
    public AmapLocation lastLocation;
    /**
     * These two lists and the read-write lock are created here but are not used within this class.
     */
    public final ArrayList listeners;
    public final ArrayList queue;
    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    public String url;
    public long lastUpdate;
    public final LocationCallback callback;

    public RestrictorConfig() {
        this.initialized = false;
        this.lastLocation = null;
        this.listeners = new ArrayList();
        this.queue = new ArrayList();
        this.url = "https://aloc-gnss-eph.amap.com/gnss-2fence";
        LocationCallback callbackInstance = new LocationCallback(this);
        this.callback = callbackInstance;
    }

    public static RestrictorConfig getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RestrictorConfig();
                }
            }
        }
        return instance;
    }

    public final void init(CellRequestCallback requestCallback) {
        JSONObject restrictorConfig;
        try {
            JSONObject emptyJson = new JSONObject();
            restrictorConfig = CloudSettings.a.i0("restrictor", emptyJson);
            this.enabled = restrictorConfig.optBoolean("enable", false);
            if (!this.enabled) {
                MapsSupport.logInfo("110153", "cloud enable is close");
                return;
            }
            // If reading the settings throws, init carries on with the default url and whatever
            // enabled already held.
            this.url = restrictorConfig.optString("url", this.url);
        } catch (Exception e) {
        }
        this.config = requestCallback;
        // Makes the kind-1 callback repeat every 20000 ms, taking the value as the name intervalMs
        // states.
        this.callback.intervalMs = 20000;
        this.callback.repeat = true;
        // Reset before the loader is created, so each init call starts the restrictor as not
        // initialized.
        this.initialized = false;
        this.loader = new FenceLoader(this, StringUtils.d + "/fences/restrictor", this.config);
    }
}
