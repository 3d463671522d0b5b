/*
 * Pulls one named section of remote settings from CloudSettings.instance and copies its values
 * onto a single target object. Each constructor fixes the section name passed to the base task, a
 * kind number and the target. apply() switches on the kind to read that section and update the
 * target, and prepare() does nothing for any kind. The kinds cover the GNSS service and its
 * collection controller, the static cache limits in EntryImageLoader, the local gateway and its
 * saved limit strategies, ephemeris download settings, the NMEA GGA reporter switch and the GPS
 * heartbeat intervals. In the age, ephemeris, NMEA GGA and heartbeat sections a missing key keeps
 * the target's current value, so a partial section only changes the fields it names.
 */
package app.cache;

import app.collect.CollectConfigParser;
import app.ime.TaggedHolder;
import app.navigation.GnssService;
import app.ephemeris.EphemerisManager;
import app.gnss2.NmeaGgaReporter;
import app.gps.GpsLocationController;
import app.gateway.GatewayStrategy;
import app.gateway.LocalGateway;
import app.kv.ConfigLock;
import app.loader.EntryImageLoader;
import app.store.KeyValueStores;
import app.task.CloudSettings;
import app.util.holder.StateHolder;
import location.collection.CollectConfig;
import location.collection.CollectController;
import location.collection.CollectState;
import iod.registry.StringUtils;
import maps.loader.MapsSupport;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigTask extends app.task.ConfigTask
{
    /**
     * Selects the branch of apply() and is set once by the constructor: 0 cache age limits, 1 GNSS
     * service (handled by the default branch), 2 gateway, 3 ephemeris, 4 NMEA GGA, 5 heartbeat.
     */
    public final int kind;
    /**
     * The object apply() updates. Its runtime type must match the kind because each branch casts
     * it without checking; for example, kind 2 expects a TaggedHolder whose first element is a
     * LocalGateway.
     */
    public final Object target;

    /**
     * Builds the kind 1 task for section "c", which apply() handles in its default branch.
     */
    public ConfigTask(GnssService gnssService)
    {
        super("c");
        this.kind = 1;
        this.target = gnssService;
    }

    @Override
    public final void apply()
    {
        switch(this.kind)
        {
            default:
                GnssService gnssService = (GnssService) this.target;
                // An empty JSONObject is passed as the fallback for the section; the null check
                // below still guards a null result.
                JSONObject config = CloudSettings.instance.getJson("c", new JSONObject());
                // getClass() throws NullPointerException on a null target, so a missing service
                // fails here before any state changes.
                gnssService.getClass();
                if(config != null)
                {
                    try
                    {
                        // A missing "cs" key counts as 1, so the service stays enabled unless the
                        // section gives another value.
                        gnssService.enabled = config.optInt("cs", 1) == 1;
                    }
                    catch(Exception ignored)
                    {
                    }
                }
                // start() is called whether or not the section could be read.
                gnssService.start();
                StateHolder stateHolder = gnssService.engine;
                if(stateHolder != null)
                {
                    CollectController collectController = (CollectController) stateHolder.first;
                    if(collectController != null)
                    {
                        // Locking the controller makes the flag snapshot, the parse and the
                        // restart decision one step for any other code that synchronises on it.
                        synchronized(collectController)
                        {
                            if(collectController.started)
                            {
                                FenceRegistry fenceRegistry = collectController.registry;
                                // Both flags are captured before parsing so that the restart only
                                // happens when the new section flips one of them, for example
                                // enabled going from true to false.
                                boolean wasConfigEnabled = ((CollectConfig) fenceRegistry.config).enabled;
                                boolean wasStateEnabled = ((CollectState) fenceRegistry.state).ready;
                                CollectConfigParser.parse(config, fenceRegistry);
                                FenceRegistry updatedRegistry = collectController.registry;
                                // Restart only when one of the flags changed
                                if(((CollectConfig) updatedRegistry.config).enabled != wasConfigEnabled || ((CollectState) updatedRegistry.state).ready != wasStateEnabled)
                                {
                                    collectController.restart();
                                }
                            }
                        }
                    }
                }
                break;
            case 0:
                // These limits are process-wide statics read by the Wi-Fi and cell cache adapters
                // through getExpireMillis and getCountLimit; the target itself is only checked for
                // null.
                JSONObject ageConfig = CloudSettings.instance.getJson("age", new JSONObject());
                ((FenceRegistry) this.target).getClass();
                if(ageConfig != null)
                {
                    try
                    {
                        // Each key falls back to the current static value, so an absent key leaves
                        // that limit untouched; a throw partway through keeps the limits already
                        // assigned.
                        EntryImageLoader.wifiLimitTime = ageConfig.optInt("wlt", EntryImageLoader.wifiLimitTime);
                        EntryImageLoader.wifiLimitSize = ageConfig.optInt("wls", EntryImageLoader.wifiLimitSize);
                        EntryImageLoader.cellLimitTime = ageConfig.optInt("clt", EntryImageLoader.cellLimitTime);
                        EntryImageLoader.cellLimitSize = ageConfig.optInt("cls", EntryImageLoader.cellLimitSize);
                        EntryImageLoader.fresh = ageConfig.optBoolean("fresh", EntryImageLoader.fresh);
                    }
                    catch(Throwable thr)
                    {
                    }
                }
                break;
            case 2:
                JSONObject gatewayConfig;
                String domainPairs = null;
                boolean isDomainPxy = false;
                boolean isLimit = false;
                boolean isEnable;
                // isEnable gates the other two flags: when the gateway is disabled, or when
                // reading the section throws, domain proxying and the limit both end up false on
                // the gateway.
                try
                {
                    gatewayConfig = CloudSettings.instance.getJson("gateway", new JSONObject());
                    if(gatewayConfig == null)
                    {
                        isEnable = false;
                    }
                    else
                    {
                        isEnable = gatewayConfig.optBoolean("enable", false);
                        if(isEnable)
                        {
                            try
                            {
                                isDomainPxy = gatewayConfig.optBoolean("domainpxy", false);
                                isLimit = gatewayConfig.optBoolean("limit", false);
                                if(isDomainPxy)
                                {
                                    // Pairs are read only when domain proxying is on; otherwise
                                    // domainPairs stays null and the map below is only cleared.
                                    domainPairs = gatewayConfig.optString("domainpairs", "");
                                }
                            }
                            catch(Exception ignored)
                            {
                            }
                        }
                        else
                        {
                            isDomainPxy = false;
                        }
                    }
                }
                catch(Exception ignored)
                {
                    isLimit = false;
                    isEnable = false;
                }
                // The gateway is the first element of the holder.
                LocalGateway gateway = (LocalGateway) ((TaggedHolder) this.target).first;
                gateway.getClass();
                gateway.enabled = isEnable;
                gateway.domainProxy = isDomainPxy && isEnable;
                gateway.limit =  isLimit && isEnable;
                // The map is cleared on every apply, so pairs dropped from the section do not
                // linger.
                gateway.domainPairs.clear();
                // Pairs are joined by '&', each as "<domain>_<target>"
                if(isDomainPxy && !StringUtils.isEmpty(domainPairs)) {
                    try {
                        String[] pairs=domainPairs.split("&");
                        for(String pairText: pairs) {
                            String[] parts=pairText.split("_");
                            // Entries without an underscore are skipped, and so is one fixed
                            // domain, which can never be redirected. For example, "a.com_b.com"
                            // maps a.com to b.com, and for "a_b_c" only a and b are used.
                            if(parts.length>1 && !"control.aps.amap.com".equals(parts[0])) {
                                gateway.domainPairs.put(parts[0],parts[1]);
                            }
                        }
                    }catch(Exception exception) {}
                }
                // The flag is set before loading, so strategies load at most once per gateway
                // once the store could be read.
                if(gateway.limit && !gateway.strategiesLoaded) {
                    gateway.strategiesLoaded=true;
                    try {
                        String prefix = "GATEWAY_STRATEGY_";
                        // Any previously loaded strategies are dropped before the store is read
                        // again.
                        gateway.strategies.clear();
                        ConfigLock configLock = KeyValueStores.getLocationStore();
                        Map allruntime=null;
                        // Only the read of all entries is done under the store's lock; strategies
                        // are built afterwards.
                        synchronized(configLock) {
                            SharedPreferences sharedPreferences = configLock.preferences;
                            if(sharedPreferences != null) {
                                try {
                                    allruntime = sharedPreferences.getAll();
                                }catch(Exception e) {
                                    MapsSupport.logErrorException("LocationKeyValue", e);
                                }
                            }
                        }
                        if(allruntime==null) {
                            // Nothing could be read, so a later apply tries again.
                            gateway.strategiesLoaded=false;
                            allruntime=Collections.emptyMap();
                        }
                        // Keeps saved strategies with a positive remaining value, deletes the rest
                        for(Object obj:allruntime.keySet()) {
                            String key=(String)obj;
                            if(!StringUtils.isEmpty(key)&&key.startsWith(prefix)) {
                                // replace() strips every occurrence of the prefix, so the key
                                // GATEWAY_STRATEGY_x yields the strategy name x.
                                String name=key.replace(prefix,"");
                                GatewayStrategy strategy=new GatewayStrategy(name);
                                strategy.load();
                                if(strategy.remaining()>0L) {
                                    gateway.strategies.put(name,strategy);
                                }else {
                                    MapsSupport.logInfo("LocalGateway","limit strategy delete when init of "+name);
                                    strategy.delete();
                                }
                            }
                        }
                    }catch(Exception exception) {

                    }
                }
                // Logs the final flags, which reflect isEnable gating even when the section could
                // not be read.
                MapsSupport.logInfo("LocalGateway","update enable:"+gateway.enabled+"，domain:"+gateway.domainProxy+"，limit:"+gateway.limit);
                break;
            case 3:
                // Unlike the other branches, a null section is replaced by an empty object, so
                // every field keeps its current value.
                JSONObject config_ye_tu = CloudSettings.instance.getJson("ephemeris", new JSONObject());
                EphemerisManager manager=(EphemerisManager) this.target;
                if(config_ye_tu==null) {
                    // Throws NullPointerException if the manager is null, before the fields are
                    // touched.
                    manager.getClass();
                    config_ye_tu = new JSONObject();
                }
                manager.latestUrl = config_ye_tu.optString("lurl", manager.latestUrl);
                manager.baseUrl = config_ye_tu.optString("surl", manager.baseUrl);
                manager.maxRetries = config_ye_tu.optInt("retry", manager.maxRetries);
                break;
            case 4:
                JSONObject config_nmea_gga = CloudSettings.instance.getJson("nmea_gga", new JSONObject());
                ((NmeaGgaReporter) this.target).getClass();
                if(config_nmea_gga != null) {
                    // The flag is static, so it applies to every reporter; an absent key keeps the
                    // current value.
                    NmeaGgaReporter.enabled = config_nmea_gga.optBoolean("enable", NmeaGgaReporter.enabled);
                }
                break;
            case 5:
                GpsLocationController gpsController=(GpsLocationController) this.target;
                // heartbeat is not null-checked; a null result throws inside the try and leaves
                // every field unchanged.
                JSONObject heartbeat = CloudSettings.instance.getJson("heartbeat", new JSONObject());
                try {
                    // Missing keys keep the controller's current values; if one assignment throws,
                    // the later ones are skipped.
                    gpsController.cacheEnabled = heartbeat.optBoolean("enable", gpsController.cacheEnabled);
                    gpsController.cacheIntervalMs = heartbeat.optInt("default_time", gpsController.cacheIntervalMs);
                    gpsController.rtkForegroundIntervalMs = heartbeat.optInt("high_frequency", gpsController.rtkForegroundIntervalMs);
                    gpsController.rtkBackgroundIntervalMs = heartbeat.optInt("dis_threshold", gpsController.rtkBackgroundIntervalMs);
                }catch(Exception exception) {

                }
                break;
        }
    }

    private final void placeholderTwo() {
    }

    private final void placeholderThree() {
    }

    private final void placeholderFour() {
    }

    private final void placeholderFive() {
    }

    private final void placeholderSix() {
    }

    private final void placeholderSeven() {
    }

    @Override
    public final void prepare()
    {
        // No kind has preparation work, so every value falls through to the empty default.
        switch(this.kind)
        {
            default:
                break;
        }
    }

    /**
     * Builds the NMEA GGA task, kind 4.
     */
    public ConfigTask(NmeaGgaReporter gnssService)
    {
        super("nmea_gga");
        this.kind = 4;
        this.target = gnssService;
    }

    /**
     * Builds the kind 0 task for section "age"; apply() only null-checks the registry and writes
     * the limits to EntryImageLoader.
     */
    public ConfigTask(FenceRegistry fenceRegistry)
    {
        super("age");
        this.kind = 0;
        this.target = fenceRegistry;
    }

    /**
     * Builds the ephemeris task, kind 3.
     */
    public ConfigTask(EphemerisManager manager) {
        super("ephemeris");
        this.kind = 3;
        this.target = manager;
    }

    /**
     * Builds the gateway task, kind 2; the holder's first element must be a LocalGateway.
     */
    public ConfigTask(TaggedHolder taggedHolder)
    {
        super("gateway");
        this.kind = 2;
        this.target = taggedHolder;
    }

    /**
     * Builds the heartbeat task, kind 5.
     */
    public ConfigTask(GpsLocationController gpsLocationController)
    {
        super("heartbeat");
        this.kind = 5;
        this.target = gpsLocationController;
    }
}
