/*
 * Runs one of four background jobs chosen by kind, using the payload and enabled values fixed at
 * construction. Kind 0 builds a JSON model-update request for an IodModelStore and posts it. Kind
 * 1 asks the location managers to retry and reports foreground or background state. Kind 2
 * replaces the GNSS listener held in GnssSingleton with one configured from cloud settings. Any
 * other kind forwards Wi-Fi scan results from a PhoneStateReceiver to its listener, so kind and
 * payload must agree when a task is built.
 */
package app.task2;

import app.bluetooth.ibeacon.WifiScanner;
import app.deviceinfo.DeviceInfo;
import app.download.RequestParams;
import app.gnss2.EphemerisLoader;
import app.gnss2.GnssClockListener;
import app.gnss2.GnssListener;
import app.gnss2.GnssSatelliteListener;
import app.gnss2.GnssSingleton;
import app.gnss2.IodDiscern;
import app.gnss2.IodModelStore;
import app.gnss2.PollingIodDiscern;
import app.ime.LocationRequestConfig;
import app.location.provider.LocatorBase;
import app.provider.DimProvider;
import app.task.CloudSettings;

import service.CellRequestCallback;

import core.AppContext;
import core.EventReporter2;

import dim.LocationDimProvider;

import fence.FenceRegistry;
import fence.SpecificFence;

import gnss.algo.LocationCallback;

import locate.state.LocationState;

import locating.MainLocationManager;

import manager.BaseLocationManager;

import maps.loader.MapsSupport;

import notify.LocationNotifier;

import outdoor.OutdoorLocationManager;

import prefs.KeyValueStore;

import services.LocationServices;

import settings.SettingsProvider;

import app.receiver.PhoneStateReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public final class BackgroundTask implements Runnable {

    // Selects which task run() performs
    public final int kind;
    /**
     * Cast in run() according to kind: IodModelStore for 0, MainLocationManager for 1,
     * CellRequestCallback for 2 and PhoneStateReceiver for any other value, so a mismatched pair
     * fails with ClassCastException.
     */
    public final Object payload;
    /**
     * Its effect depends on kind: for 0, false puts the stored eTag into the request; for 1, true
     * selects foreground handling; for 2, false makes run() return without change; otherwise it is
     * passed on with the scan results.
     */
    public final boolean enabled;

    /**
     * Model-download task: kind 0 with enabled false, so the request carries the model's stored
     * eTag.
     */
    public BackgroundTask(IodModelStore store) {
        this.kind = 0;
        this.payload = store;
        this.enabled = false;
    }

    public BackgroundTask(int kind, Object payload, boolean enabled) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
    }

    /**
     * GNSS reconfiguration task: kind 2 with enabled true, so run() always rebuilds the listener
     * for this callback.
     */
    public BackgroundTask(CellRequestCallback callback) {
        this.kind = 2;
        this.payload = callback;
        this.enabled = true;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    RequestParams params = new RequestParams();
                    params.addHeader("Content-Type", "application/octet-stream");
                    params.prepare();
                    // The store's modelUrl is the target, and its modelName appears twice below,
                    // in algorithmList and in modelVersionList.
                    params.url = ((IodModelStore) this.payload).modelUrl;
                    JSONObject common = new JSONObject();
                    common.put("adiu", DeviceInfo.getDeviceToken());
                    common.put("oaid", DeviceInfo.getOaid());
                    common.put("diu", DeviceInfo.getSdkInfo());
                    common.put("utdid", DeviceInfo.getTraceId());
                    common.put("brand", DeviceInfo.getUuid());
                    common.put("model", DeviceInfo.getModel());
                    common.put("brand", DeviceInfo.getBrand());
                    common.put("osVer", DeviceInfo.getSdkLevel());
                    common.put("productVer", DeviceInfo.getProductVersion());
                    common.put("productName", DeviceInfo.getProductName());
                    common.put("adcode", DeviceInfo.getAppName());
                    JSONArray algorithms = new JSONArray();
                    JSONObject algorithm = new JSONObject();
                    algorithm.put("name", ((IodModelStore) this.payload).modelName);
                    algorithm.put("version", "1.0.00");
                    algorithms.put(algorithm);
                    JSONObject modelVersion = new JSONObject();
                    modelVersion.put("algName", ((IodModelStore) this.payload).modelName);
                    // With enabled false the version is the eTag saved under "model_eTag_" plus
                    // the model name, or empty if none was saved; with enabled true it is always
                    // empty.
                    String eTag = !enabled ? KeyValueStore.getString("model_eTag_" + ((IodModelStore) this.payload).modelName, "") : "";
                    modelVersion.put("version", eTag);
                    JSONArray modelVersions = new JSONArray();
                    modelVersions.put(modelVersion);
                    JSONObject area = new JSONObject();
                    ((IodModelStore) this.payload).getClass();
                    area.put("id", 0);
                    area.put("modelVersionList", modelVersions);
                    JSONArray areas = new JSONArray();
                    areas.put(area);
                    JSONObject request = new JSONObject();
                    request.put("license", "YOUR_LICENSE_KEY");
                    request.put("common", common);
                    request.put("algorithmList", algorithms);
                    ((IodModelStore) this.payload).getClass();
                    request.put("areaLevel", 3);
                    request.put("areaList", areas);
                    params.body = request.toString().getBytes();
                    // The network layer receives this task together with 15 in a
                    // LocationRequestConfig; no result is read here, so the method ends once the
                    // post is handed off.
                    AppContext.network().post(params, new LocationRequestConfig(this, 15));
                    return;
                } catch (Throwable th) {
                    ((IodModelStore) this.payload).loaded = false;
                    MapsSupport.logErrorException("ModelLoader", th);
                    return;
                }
            case 1:
                int appStatus = 0;
                LocationServices services = AppContext.services;
                services.getClass();
                // Each of the five services is told to retry in a fixed order: primary, secondary,
                // settings provider, dim and auxiliary manager.
                MapsSupport.logInfo("sigmgr", "retry start");
                ((BaseLocationManager) services.primaryManager()).retry();
                ((BaseLocationManager) services.secondaryManager()).retry();
                ((SettingsProvider) services.settingsProvider()).retry();
                ((BaseLocationManager) services.dimManager()).retry();
                ((BaseLocationManager) services.auxiliaryManager()).retry();
                ((LocationDimProvider) AppContext.services.dimManager()).getClass();
                // Event 100710 is reported whenever DimProvider says location is dimmed,
                // independent of enabled.
                if (DimProvider.instance.isLocationDim()) {
                    EventReporter2.report(100710);
                }
                // enabled maps to app status 1, otherwise 0, and LocationState receives that
                // status with the cmdappstatus command.
                if (enabled) {
                    appStatus = 1;
                }
                LocationState.handleCommand(appStatus, 0, "cmdappstatus");
                // Its outdoor manager supplies the fence module used in the foreground branch.
                OutdoorLocationManager omm = ((MainLocationManager) payload).outdoorManager;
                if (enabled) {
                    SpecificFence fenceManager = omm.fenceModule.specificFence;
                    if (fenceManager != null) {
                        AppContext.timeSource.getClass();
                        // The fence is reloaded only if its last load is more than 20000 ms old:
                        // loaded 15 s ago gives 15000 and is skipped, while 25 s ago gives 25000
                        // and reloads.
                        if (System.currentTimeMillis() - fenceManager.lastLoadTime > 20000) {
                            MapsSupport.logInfo("SpecificFenceManager", "foregroud notice load fence");
                            fenceManager.loader.load();
                        }
                        LocatorBase locator = (LocatorBase) FenceRegistry.locators.get("2");
                        // The locator registered under "2" is stopped when it reports running
                        // while its started flag is false.
                        if (locator != null && !locator.started && locator.isRunning()) {
                            locator.onStop();
                        }
                    }
                    // The foreground path reports 100757 and then exactly one mode event: 100759
                    // for primary mode, 100760 for secondary, 100761 when neither holds.
                    EventReporter2.report(100757);
                    ((LocationDimProvider) AppContext.services.dimManager()).getClass();
                    if (DimProvider.instance.isPrimaryMode()) {
                        EventReporter2.report(100759);
                    } else {
                        ((LocationDimProvider) AppContext.services.dimManager()).getClass();
                        if (DimProvider.instance.isSecondaryMode()) {
                            EventReporter2.report(100760);
                        } else {
                            EventReporter2.report(100761);
                        }
                    }
                } else {
                    omm.getClass();
                    EventReporter2.report(100758);
                }
                return;
            case 2:
                GnssSingleton singleton = GnssSingleton.getInstance();
                // With enabled false the existing listener is left running and nothing is rebuilt.
                if (!enabled) {
                    singleton.getClass();
                    return;
                }
                GnssListener listener = (GnssListener) singleton.data;
                // The current listener, if any, is stopped before singleton.data is replaced.
                if (listener != null) {
                    listener.onStop();
                }
                // Settings come from the cloud "inout" object; missing keys fall back to iod
                // false, interval 2000 ms, rgm false, filter_ins true and an empty osd_scene.
                JSONObject inout = CloudSettings.instance.getJson("inout", new JSONObject());
                boolean iod = inout.optBoolean("iod", false);
                int intervalMs = inout.optInt("interval", 2000);
                boolean rgm = inout.optBoolean("rgm", false);
                boolean use770 = inout.optBoolean("filter_ins", true);
                String sceneTag = inout.optString("osd_scene", "");
                // iod true selects PollingIodDiscern, otherwise IodDiscern; both receive the same
                // interval, rgm, filter_ins and scene values, and both start their scene or IOD
                // values at -1.
                if (iod) {
                    PollingIodDiscern pollingDiscern = new PollingIodDiscern();
                    pollingDiscern.scene = -1;
                    pollingDiscern.sceneValue = -1;
                    pollingDiscern.ephemerisLoader = new EphemerisLoader();
                    pollingDiscern.windowMs = intervalMs;
                    pollingDiscern.secondaryEnabled = rgm;
                    pollingDiscern.allowCarrier770 = use770;
                    pollingDiscern.appId = sceneTag;
                    singleton.data = pollingDiscern;
                } else {
                    IodDiscern discern = new IodDiscern();
                    discern.modelReady = false;
                    discern.requestActive = false;
                    discern.satelliteListening = false;
                    discern.clockListening = false;
                    discern.iodState = -1;
                    discern.iodValue = -1;
                    discern.iodRequest = new LocationCallback(discern);
                    discern.satelliteRequest = new GnssSatelliteListener(discern);
                    discern.clockRequest = new GnssClockListener(discern);
                    discern.windowMs = intervalMs;
                    discern.secondaryEnabled = rgm;
                    discern.allowCarrier770 = use770;
                    discern.appId = sceneTag;
                    singleton.data = discern;
                }
                ((GnssListener) singleton.data).onConfigChanged((CellRequestCallback) payload);
                return;
            default:
                PhoneStateReceiver phoneStateReceiver = (PhoneStateReceiver) payload;
                // The receiver's scanner must be a WifiScanner; null or empty results end the run
                // without calling the listener.
                List scanResults2 = ((WifiScanner) phoneStateReceiver.scanner).getScanResults();
                if (scanResults2 != null && scanResults2.size() > 0) {
                    scan.LocationCallback scanCallback = ((WifiScanner) phoneStateReceiver.scanner).listener;
                    if (scanCallback != null) {
                        // LocationNotifier is flushed only after results were delivered with the
                        // enabled flag, not when the listener is missing.
                        scanCallback.deliver(scanResults2, enabled);
                        LocationNotifier.flush();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
