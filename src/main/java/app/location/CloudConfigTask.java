/*
 * Applies cloud-delivered settings for one of two sections, chosen by mode. Mode 0 reads the "l"
 * JSON object into a fresh LocationSettings and the offline state. Any other mode reads the "nl"
 * object into static fields of ProfileUi and ServerHosts. prepare acts only for mode 0: it blanks
 * the stored offline peak time, zeroes the stored random time and turns offline off, and apply for
 * mode 0 writes new values for those same three. Every peak-time write through
 * ConfigStore.savePeakTime happens while holding the ConfigStore class monitor.
 */
package app.location;

import offline.OfflineConfig;
import offline.OfflineState;

import org.json.JSONObject;

import app.task.ConfigTask;
import app.task.CloudSettings;
import lock.ConfigLock;
import iod.registry.ConfigStore;
import iod.registry.StringUtils;
import app.registry.LocationSettings;
import app.registry.SettingsRegistry;
import app.location.config.ProfileUi;
import server.ServerHosts;
import cacheconfig.CacheConfigParser;
import maps.loader.MapsSupport;

public final class CloudConfigTask extends ConfigTask {
    /**
     * Selects the branch in both prepare and apply: 0 for the location section, every other value
     * for the network section.
     */
    public final int mode;

    public CloudConfigTask(String str, int i) {
        super(str);
        this.mode = i;
    }

    @Override
    public final void prepare() {
        switch (this.mode) {
            case 0: {
                ConfigLock lock = ConfigStore.lock;
                // Holding the ConfigStore class monitor keeps this write from interleaving with
                // the peak-time writes in apply, which lock the same monitor.
                synchronized (ConfigStore.class) {
                    ConfigStore.savePeakTime("offline_peaktime_key", "", true);
                }
                ConfigStore.putInt(0, "offline_randomtime_key");
                OfflineState.setEnabled(false);
                return;
            } default: {
                return;
            }
        }
    }

    @Override
    public final void apply() {
        switch (this.mode) {
            case 0: {
                JSONObject config = CloudSettings.instance.getJson("l", new JSONObject());
                // Every field starts at a fixed default, so keys missing from the JSON, or a null
                // section, still leave a complete object.
                LocationSettings serviceConfig = new LocationSettings();
                serviceConfig.enabled = true;
                serviceConfig.configTime = 0;
                serviceConfig.cacheAll = false;
                serviceConfig.triggerTimes = 6;
                serviceConfig.maxWifiNum = 8;
                serviceConfig.maxRequestTimes = 10;
                serviceConfig.maxNoWifiRequestTimes = 5;
                serviceConfig.maxNoPosRequests = 100;
                serviceConfig.noFilterDownload = false;
                serviceConfig.updateQuota = 3;
                serviceConfig.scoreDecay = 0.95f;
                serviceConfig.scoreFull = 100;
                serviceConfig.searchRadius = 1000.0f;
                serviceConfig.cellAge = 60;
                serviceConfig.wifiAge = 16;
                serviceConfig.gpsEnabled = false;
                serviceConfig.randomTime = 0;
                // The else branch runs only when getJson returns null; the defaults above then
                // stand and offline is switched on, the opposite of what prepare left.
                if (config != null) {
                    serviceConfig.enabled = config.optBoolean("loe", true);
                    // Offline state follows the enabled flag as soon as the flag is read, before
                    // the remaining keys are parsed.
                    OfflineState.setEnabled(serviceConfig.enabled);
                    serviceConfig.configTime = config.optLong("loct", 0L);
                    serviceConfig.cacheAll = config.optBoolean("loca", false);
                    serviceConfig.triggerTimes = config.optInt("lott", 6);
                    serviceConfig.maxWifiNum = config.optInt("lomwn", 8);
                    try {
                        String postLocMrt = config.optString("locpl", "");
                        if (!StringUtils.isEmpty(postLocMrt)) {
                            postLocMrt.split(",");
                        }
                    } catch (Exception e) {}
                    serviceConfig.maxRequestTimes = config.optInt("lomrt", 10);
                    serviceConfig.maxNoWifiRequestTimes = config.optInt("lomnwrt", 5);
                    serviceConfig.maxNoPosRequests = config.optInt("lomnpr", 100);
                    serviceConfig.noFilterDownload = config.optBoolean("lonfd", false);
                    serviceConfig.updateQuota = config.optInt("louq", 3);
                    // The fallback here is the value already in the object, so an absent key keeps
                    // 100.
                    serviceConfig.scoreFull = config.optInt("sfe", serviceConfig.scoreFull);
                    try {
                        // getString throws when the key is absent, and parseFloat throws on
                        // non-numeric text; either way the catch keeps the 0.95 default, and the
                        // same pattern guards the radius below.
                        serviceConfig.scoreDecay = Float.parseFloat(config.getString("sdecay"));
                    } catch (Exception e2) {}
                    try {
                        serviceConfig.searchRadius = Float.parseFloat(config.getString("sradius"));
                    } catch (Exception e3) {}
                    serviceConfig.cellAge = config.optInt("cage", serviceConfig.cellAge);
                    serviceConfig.wifiAge = config.optInt("wage", serviceConfig.wifiAge);
                    serviceConfig.gpsEnabled = config.optBoolean("logoe", false);
                    OfflineConfig.url = config.optString("offline_url", OfflineConfig.url);
                    serviceConfig.randomTime = config.optInt("odrt", serviceConfig.randomTime);
                    // The random time is persisted as well as kept in the object, replacing the
                    // value prepare zeroed.
                    ConfigStore.putInt(serviceConfig.randomTime, "offline_randomtime_key");
                    String offlinePeaktime = config.optString("opeaktime", "");
                    synchronized (ConfigStore.class) {
                        ConfigStore.savePeakTime("offline_peaktime_key", offlinePeaktime, true);
                    }
                    OfflineConfig.url = config.optString("offline_url", OfflineConfig.url);
                } else {
                    OfflineState.setEnabled(true);
                }
                // The registry receives a whole new object rather than edits to the previous one.
                SettingsRegistry.config = serviceConfig;
                return;
            } default: {
                JSONObject netConfig = CloudSettings.instance.getJson("nl", new JSONObject());
                if (netConfig != null) {
                    try {
                        // Each value is clamped into a fixed range, with the current field as
                        // fallback: clql of 0 becomes 1, 80 becomes 50, and a missing key keeps
                        // the current page size, itself clamped.
                        ProfileUi.pageSize = Math.min(Math.max(netConfig.optInt("clql", ProfileUi.pageSize), 1), 50);
                        ProfileUi.defaultLimit = Math.min(Math.max(netConfig.optInt("clmgd", ProfileUi.defaultLimit), 1), 100);
                        ProfileUi.retryDelay = Math.min(Math.max(netConfig.optLong("clmgt", ProfileUi.retryDelay), 1L), 100L);
                        ProfileUi.maxRetries = Math.min(Math.max(netConfig.optInt("clmg", ProfileUi.maxRetries), 1), 50);
                        // The lower bound here is 3600, not 1: a configured 60 becomes 3600 and
                        // 500000 becomes 259200.
                        ProfileUi.cacheTtlSeconds = Math.min(Math.max(netConfig.optLong("clmt", ProfileUi.cacheTtlSeconds), 3600L), 259200L);
                        ProfileUi.batchSize = Math.min(Math.max(netConfig.optInt("clwmx", ProfileUi.batchSize), 1), 200);
                        ProfileUi.columnCount = Math.min(Math.max(netConfig.optInt("clcmx", ProfileUi.columnCount), 1), 50);
                        // Only an upper bound applies before scaling: 30 becomes 30000, 120
                        // becomes 60000, and a negative value stays negative after multiplying by
                        // 1000.
                        ProfileUi.lastUpdated = Math.min(netConfig.optLong("olinter", ProfileUi.lastUpdated), 60L) * 1000L;
                        ProfileUi.enabledFlag = netConfig.optBoolean("nprotocol", ProfileUi.enabledFlag);
                        ProfileUi.pendingFlag = netConfig.optBoolean("ipv6", ProfileUi.pendingFlag);
                        ServerHosts.aosHost = netConfig.optString("aos", ServerHosts.aosHost);
                        ServerHosts.apsHost = netConfig.optString("aps", ServerHosts.apsHost);
                        String apiVersion = netConfig.optString("ver", ProfileUi.appVersion);
                        if ("5.6,5.7".contains(apiVersion)) {
                            ProfileUi.appVersion = apiVersion;
                        }
                        ProfileUi.loadingFlag = netConfig.optBoolean("sensor", ProfileUi.loadingFlag);
                        // If offdist is non-numeric, parseFloat throws and the catch below skips
                        // every assignment after this one, so fields set earlier in the block keep
                        // their new values while later ones keep their old ones.
                        ProfileUi.maxPercent = Float.parseFloat(netConfig.optString("offdist", String.valueOf(ProfileUi.maxPercent)));
                        JSONObject cacheJson = netConfig.optJSONObject("cache");
                        if (cacheJson != null) {
                            // The cache sub-object is passed on whole; if it is absent, the parser
                            // is not called.
                            CacheConfigParser.parse(cacheJson);
                        }
                        String peaktime = netConfig.optString("peaktime", "");
                        ConfigLock lock = ConfigStore.lock;
                        int[][] array;
                        synchronized (ConfigStore.class) {
                            // The peak-time table returned by the store becomes
                            // ProfileUi.pixelGrid, so the stored value and the field are updated
                            // from the same string.
                            array = ConfigStore.savePeakTime("nl_peaktime_key", peaktime, true);
                        }
                        ProfileUi.pixelGrid = array;
                        ProfileUi.showHeader = netConfig.optBoolean("newStrategy", ProfileUi.showHeader);
                        ProfileUi.showFooter = netConfig.optBoolean("llut", ProfileUi.showFooter);
                        ProfileUi.dirtyFlag = netConfig.optBoolean("semanticsOffline", ProfileUi.dirtyFlag);
                    } catch (Throwable t) {
                        MapsSupport.logErrorException("CloudConfig", t);
                    }
                }
                return;
            }
        }
    }
}
