/*
 * Turns raw satellite fixes into accepted, dispatched locations and runs the satellite side of a
 * locator controller. The constructor builds listeners, filters, the forgery guard and optional
 * RTK engines, and remote settings can replace their defaults. start registers those listeners and
 * arms two timeout tasks; stop undoes the same steps. Each incoming fix goes through the static
 * handleLocation, which cross-checks it against a recent text sentence, applies rejection filters,
 * two fence checks and an indoor check, and only then dispatches, records and caches it and
 * re-arms the timeouts. The static keepAlgoSoft flag and the shared gpsState, gpsFilterState and
 * motionDetector objects carry state from one fix to the next.
 */
package app.gps;

import app.gate.GateState;

import gnss.algo.CircleFence;
import gnss.algo.FenceLoader;
import gnss.algo.GnssAlgoManager;
import gnss.algo.GnssSignalCollector;
import gnss.algo.GnssStatusCallback;
import gnss.algo.LocationCallback;
import gnss.algo.LocationSession;
import gnss.algo.RestrictorConfig;
import gnss.algo.SceneListener;
import app.locator.SensorState;

import app.ime.TaggedHolder;

import app.text.Strings;

import android.os.SystemClock;

import app.core.AppContext;
import app.core.EventReporter2;

import com.amap.ams.gnss.GnssSoftLocator;
import com.amap.api.col._3sl.o_2;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.HashMap;

import app.gnss2.ForgeryGuard;
import app.gnss2.ForgeryRecord;
import app.gnss2.GnssListener;
import app.gnss2.GnssSingleton;
import app.gnss2.GnssTracker;

import app.gnss.GeoFence;
import app.gnss.LoadCallback;
import app.gnss.TunnelModel;

import app.cache.ConfigTask;
import app.cache.FenceRegistry;

import app.task.CloudSettings;

import app.tasks.DispatchTask;

import app.location.NetworkLocationManager;

import app.location.provider.LocatorBase;

import app.location.filter.SpeedFilter;

import app.location.bean.ExtendedLocation;

import app.deviceinfo.DeviceInfo;

import app.download.RequestParams;

import app.provider.DimProvider;
import app.provider.TelephonyProvider;
import app.provider.ScanResultProvider;

import app.settings.SettingsProvider;
import app.provider.battery.BatteryInfoProvider;
import app.provider.network.NetworkInfoProvider;
import app.provider.dim.LocationDimProvider;

import app.provider.gnss.GnssProvider;

import iod.registry.StringUtils;
import iod.registry.CellRequestExecutor;

import app.request.RequestFactory;

import app.coroutine.CoroutineUtils;

import app.record.LocationRecorder;

import maps.loader.MapsSupport;

import locate.state.LocationState;

import app.callback.TimedCallback;
import app.callback.CacheStore;

import app.service.ServiceFactory;
import service.CellRequestCallback;

import app.base.LocationControllerBase;

import gnss.assist.AssistConfig;
import gnss.assist.Timeout;

import location.fence.FenceTask;
import location.fence.AreaTracker;
import location.fence.Shape;

public final class GpsLocationController extends LocationControllerBase {
    /**
     * Static, so every controller shares one value. It is read from remote settings only on
     * product id 8. When true, start posts the slow timeout after 100 ms instead of
     * backgroundIntervalMs, and handleLocation skips stopping the fusion detector.
     */
    public static boolean keepAlgoSoft;
    public o_2 listener;
    /**
     * Delay in ms for fastUpdateCallback. start and every dispatched fix cancel the task and post
     * it again with this delay. setHighFrequency switches the value between 5000 and 10000.
     */
    public int foregroundIntervalMs;
    /**
     * Delay for slowUpdateCallback, reposted the same way. It is 2000 at construction, but
     * setHighFrequency sets 1200 or 10000, so after setHighFrequency(false) it does not go back to
     * 2000.
     */
    public int backgroundIntervalMs;
    public boolean cacheEnabled;
    /**
     * Compared with gpsCacheIntervalMs in handleLocation. When the two are equal, as with both
     * defaults of 300000, extra limits on i and k apply before a cache write.
     */
    public int cacheIntervalMs;
    public int rtkForegroundIntervalMs;
    public int rtkBackgroundIntervalMs;
    /**
     * Minimum gap in ms, measured on elapsedRealtime, between two cache writes.
     */
    public int gpsCacheIntervalMs;
    /**
     * Last distance between the network manager's last location and a dispatched fix. It keeps its
     * old value when that location is stale, and it is sent as the final cache field.
     */
    public int cacheDistance;
    /**
     * Scene ids wrapped in '#' on both sides, so that start's lookup of "#<sceneId>#" matches only
     * a whole entry.
     */
    public String rtkScenes;
    /**
     * elapsedRealtime in ms of the last cache write. At 0, the first qualifying fix writes as soon
     * as the device has been up for gpsCacheIntervalMs.
     */
    public long lastCacheTime;
    public final SceneListener locationListener;
    public final LocationCallback cacheCallback;
    public final GpsLocationListener gpsLocationListener;
    public final GnssTimeoutTask fastUpdateCallback;
    public final GnssTimeoutTask slowUpdateCallback;
    public final GnssStatusCallback sceneListener;
    /**
     * Passed to every reportStatus call; it is set to true in the constructor and not changed
     * anywhere in this class.
     */
    public final boolean reportEnabled;
    public final CellRequestCallback context;
    public final TaggedHolder locationClient;
    public final GnssTracker gpsFilter;
    public final GnssAlgoManager gpsState;
    public final SpeedFilter gpsFusionDetector;
    public final LocationSession motionDetector;
    /**
     * Holds the per-brand and common filter switches, the last rejected fix used by the repeat
     * check, and the no-move gate.
     */
    public final ForgeryConfig gpsFilterState;
    public final IndoorGnssHelper driftGuard;
    /**
     * Created only when the soft RTK setting is non-empty, so it may stay null, and each use
     * checks for null.
     */
    public LocatorBase rtkEngine;
    /**
     * Created only under one system RTK setting plus service availability; null otherwise.
     */
    public HmsLocationProvider hmsRtkHelper;

    /**
     * Builds every collaborator with the given executor, then reads remote settings on every
     * product id except 12. gpsState is built and initialised before the speed filter and session
     * receive it. The two listeners made here as locals reach other objects only through the RTK
     * engine and the speed filter.
     */
    public GpsLocationController(CellRequestCallback executor) {
        this.foregroundIntervalMs = 10000;
        this.backgroundIntervalMs = 2000;
        this.cacheEnabled = false;
        this.cacheIntervalMs = 300000;
        this.rtkForegroundIntervalMs = 10000;
        this.rtkBackgroundIntervalMs = 2000;
        this.gpsCacheIntervalMs = 300000;
        this.cacheDistance = 0;
        this.rtkScenes = "#5#1#2#";
        this.lastCacheTime = 0L;
        this.locationListener = new SceneListener(this, 2);
        this.cacheCallback = new LocationCallback(this);
        this.gpsLocationListener = new GpsLocationListener(this, 0);
        RtkLocationListener rtkListener = new RtkLocationListener(this, 0);
        GpsLocationListener gpsLocListenerObj = new GpsLocationListener(this, 1);
        this.fastUpdateCallback = new GnssTimeoutTask(this, 0);
        this.slowUpdateCallback = new GnssTimeoutTask(this, 1);
        this.sceneListener = new GnssStatusCallback(this, 3);
        this.reportEnabled = true;
        
        this.context = executor;
        this.locationClient = ((ServiceFactory) AppContext.getInstance()).create(executor, (Object)null);
        ForgeryGuard forgeryGuard = ForgeryGuard.getInstance();
        forgeryGuard.init(executor);
        
        new GnssSignalCollector(executor);
        this.gpsFilter = new GnssTracker(executor);
        this.gpsState = new GnssAlgoManager();
        this.gpsState.init();
        RestrictorConfig.getInstance().init(executor);
        this.gpsFusionDetector = new SpeedFilter(this.gpsState, gpsLocListenerObj, executor);
        this.motionDetector = new LocationSession(executor, this.gpsState);
        this.gpsFilterState = new ForgeryConfig();
        this.driftGuard = new IndoorGnssHelper(this);
        // These defaults are 1000 ms and zero distance; start later replaces the time with the
        // base class minTime.
        this.gpsLocationListener.setMinTime(1000L);
        this.gpsLocationListener.setMinDistance(0.0);
        
        // Product 12 keeps the defaults: no RTK engine, no system helper, no scheduled config task
        // and the default scene list.
        if (DeviceInfo.getProductId() != 12) {
            String softRtkType = CloudSettings.instance.getString("rtk_type_soft", "mapsdk");
            this.rtkScenes = CloudSettings.instance.getString("rtk_type_soft_scene", "#5#1#2#");
            // Any non-empty value creates the soft engine, whatever its text. The default is
            // non-empty, so the engine exists unless the setting is blanked.
            if (!StringUtils.isEmpty(softRtkType)) {
                this.rtkEngine = new GnssSoftLocator();
                this.rtkEngine.setListener(rtkListener);
            }
            CloudSettings.instance.getBoolean("softrtk_expansion", true);
            String sysRtkType = CloudSettings.instance.getString("rtk_type_sys", "");
            if ("hms".equals(sysRtkType) && (StringUtils.isHmsAvailable() || StringUtils.isHuaweiAvailable())) {
                this.hmsRtkHelper = new HmsLocationProvider(this);
            }
            CloudSettings.instance.schedule(new ConfigTask(this), executor);
            // The current keepAlgoSoft value is passed as the default, so a missing setting keeps
            // whatever value the flag already holds.
            if (DeviceInfo.getProductId() == 8) {
                keepAlgoSoft = CloudSettings.instance.getBoolean("keepAlgoSoft", keepAlgoSoft);
            }
        }
    }

    /**
     * Runs one fix through the whole acceptance chain and either drops it with a reason event or
     * dispatches it. A fix is dropped by a filter reason, a restrictor fence, a tunnel fence or
     * the indoor check, and each drop reports status 1 with stage 1, 2, 3 or 5 respectively. An
     * accepted fix reports status 2, or 3 when a fence is still waiting on network data. The
     * counters recorded first count received fixes; the matching ones near the end count
     * dispatched fixes.
     */
    public static void handleLocation(GpsLocationController controller, AmapLocation location) {
        if (!AmapLocation.h(location)) {
            MapsSupport.logWarning("gpsloc", "gps loc is null");
        } else {
            EventReporter2.recordEvent(LocationState.naviActive ? 102212 : 102207);
            if (LocationState.sceneId == 5)
                EventReporter2.recordEvent(LocationState.naviActive ? 102312 : 102307);
            
            ForgeryGuard forgeryGuard = ForgeryGuard.getInstance();
            forgeryGuard.getClass();
            // The sentence cross-check runs only when the guard is enabled, field a equals "gps"
            // and neither of the two availability checks passes.
            if (ForgeryGuard.enabled && location != null && "gps".equals(location.a)) {
                if (!StringUtils.isHmsAvailable() && !StringUtils.isHuaweiAvailable()) {
                    // k above 30 registers the guard's callback with the provider, and k of 30 or
                    // less unregisters it. The active flag records the current state so that each
                    // call happens only on a change. Example: k of 35 and then 20 registers once
                    // and then unregisters once.
                    if (location.k > 30.0F) {
                        if (!forgeryGuard.active) {
                            GnssProvider gnssProvider = AppContext.providers.getGnssProvider();
                            ForgeryRecord forgeryRecord = (ForgeryRecord) forgeryGuard.record;
                            CellRequestCallback cellRequestCallback2 = (CellRequestCallback) forgeryGuard.callback;
                            ((SettingsProvider) gnssProvider).enableCallback(forgeryRecord, cellRequestCallback2);
                        }
                        forgeryGuard.active = true;
                    } else {
                        if (forgeryGuard.active) {
                            GnssProvider gnssProvider = AppContext.providers.getGnssProvider();
                            ForgeryRecord forgeryRecord = (ForgeryRecord) forgeryGuard.record;
                            ((SettingsProvider) gnssProvider).disableCallback(forgeryRecord);
                        }
                        forgeryGuard.active = false;
                    }
                    if (forgeryGuard.active) {
                        String[] arrayOfString;
                        try {
                            ForgeryRecord forgeryRecord = (ForgeryRecord) forgeryGuard.record;
                            long l = location.d_3;
                            // The stored sentence is used only when its timestamp lies within 1000
                            // ms of d_3; otherwise it is treated as missing. Example: timestamp
                            // 10,000 and d_3 10,900 differ by 900, so the sentence is split on
                            // commas.
                            if (!StringUtils.isEmpty(forgeryRecord.sentence) && Math.abs(l - forgeryRecord.timestamp) <= 1000L)
                                arrayOfString = forgeryRecord.sentence.split(",");
                            else
                                arrayOfString = null;
                            // too few fields: mark the fix and skip parsing
                            if (arrayOfString == null || arrayOfString.length < 9) {
                                // Code 771 is set both for a missing or stale sentence and for one
                                // with fewer than 9 fields. The filters later reject a 771 fix
                                // only when k is above 1000.
                                location.c = 771;
                                arrayOfString = null;
                            }
                        } catch (Exception panelException) {
                            // An exception here leaves c unchanged, unlike the missing-sentence
                            // case.
                            MapsSupport.logErrorException("LocationInsDetector", panelException);
                            arrayOfString = null;
                        }
                        if (arrayOfString != null) {
                            try {
                                // Field 6 equal to 6 sets c to 770, and equal to 0 sets it to 769;
                                // other values leave c as it was. A 769 fix is later rejected with
                                // reason 4 when the common checks are on.
                                int fixStatus = Integer.parseInt(arrayOfString[6]);
                                if (fixStatus == 6) {
                                    location.c = 770;
                                } else if (fixStatus == 0) {
                                    location.c = 769;
                                }
                            } catch (Exception e) { }
                            // Each field is parsed in its own try block, so one malformed field
                            // does not stop the others.
                            try {
                                // Field 7 fills satelliteCount only when no positive count is
                                // stored yet.
                                int satelliteCount = Integer.parseInt(arrayOfString[7]);
                                if (location.d("satelliteCount", 0) <= 0)
                                    location.i("satelliteCount", satelliteCount);
                            } catch (Exception e) { }
                            try {
                                location.i("hodp", Double.parseDouble(arrayOfString[8]));
                            } catch (Exception e) { }
                            // distance between the reported position and the location fix
                            try {
                                // Fields 2 and 4 are parsed and adjusted by convertCoordinate
                                // using fields 3 and 5, then measured against the fix's f and g. A
                                // gap of at least 100 reports the formatted fix, the sentence, the
                                // detail and the gap to one decimal, as in "#152.3".
                                double double_real_lat = Double.parseDouble(arrayOfString[2]);
                                double double_real_lat2 = ForgeryGuard.convertCoordinate(arrayOfString[3], double_real_lat);
                                double double_real_lon = Double.parseDouble(arrayOfString[4]);
                                double double_spoof_dist_m = StringUtils.distance(double_real_lat2, ForgeryGuard.convertCoordinate(arrayOfString[5], double_real_lon), location.f, location.g);
                                if (double_spoof_dist_m >= 100.0D) {
                                    StringBuffer report = new StringBuffer();
                                    report.append(StringUtils.formatLocation(location));
                                    report.append("#" + ((ForgeryRecord) forgeryGuard.record).sentence);
                                    report.append("#" + ((ForgeryRecord) forgeryGuard.record).detail);
                                    report.append("#" + String.format("%.1f", new Object[]{Double.valueOf(double_spoof_dist_m)}));
                                    EventReporter2.recordPayload(100816, report.toString().getBytes());
                                }
                            } catch (Exception e) { }
                        }
                    }
                }
            }
            // The description is built once before filtering, so every drop event and the
            // restrictor event carry the same text.
            String description = StringUtils.describeLocation(location, null);
            // -1 means the fix passes all forgery checks
            int reason = -1;
            ForgeryConfig config = controller.gpsFilterState;
            if (location != null) {
                ((LocationDimProvider) AppContext.providers.getLocationDimProvider()).getClass();
                // When the dim provider reports dim, every check is skipped and reason stays -1.
                if (!DimProvider.instance.isLocationDim()) {
                    // When either availability check passes, only c equal to 768 applies, giving
                    // reason 1. Otherwise one brand branch may apply. The first rejects k of 1000
                    // or more (reason 2). The second rejects a satelliteCount of 1 or 31 with h
                    // equal to 0 and k of at least 40, or k of exactly 25, 29 or 30 (reason 3).
                    if (!StringUtils.isHmsAvailable() && !StringUtils.isHuaweiAvailable()) {
                        if (StringUtils.isXiaomiDevice() && config.xiaomi) {
                            if (location.k >= 1000.0F) {
                                reason = 2;
                            }
                        } else if (StringUtils.isVivoDevice() && config.vivo) {
                            int int_sat = location.d("satelliteCount", 0);
                            if ((int_sat == 1 || int_sat == 31) && location.h == 0.0D) {
                                float accuracy = location.k;
                                if (accuracy >= 40.0F || accuracy == 25.0F || accuracy == 29.0F || accuracy == 30.0F) {
                                    reason = 3;
                                }
                            }
                        }
                    } else if (location.c == 768) {
                        reason = 1;
                    }
                    // The common checks run only when nothing earlier matched. In order: c of 769
                    // gives 4, c of 771 with k above 1000 gives 5, zero satelliteCount with i and
                    // j both 0 gives 6, and an exact repeat gives 7.
                    if (config.common && reason == -1) {
                        if (location.c == 769) {
                            reason = 4;
                        } else if (location.c == 771 && location.k > 1000.0F) {
                            reason = 5;
                        } else if (location.d("satelliteCount", 0) == 0 && location.i == 0.0F && location.j == 0.0F) {
                            reason = 6;
                        } else {
                            // config.lastLocation is written only when a fix is rejected, so
                            // reason 7 compares against the last rejected fix, not the last
                            // accepted one.
                            AmapLocation previous = config.lastLocation;
                            if (previous != null) {
                                // Values are scaled by 1e7 and cut to int before comparing, so
                                // differences below 1e-7 are ignored. Java clamps an out-of-range
                                // cast to Integer.MAX_VALUE, so any two k values above about 214.7
                                // scale to the same int and count as equal in that field.
                                int prevAccuracy = (int)(previous.k * 10000000.0F);
                                int prevLat = (int)(previous.f * 1.0E7D);
                                int prevLon = (int)(previous.g * 1.0E7D);
                                int accuracy = (int)(location.k * 10000000.0F);
                                int lat = (int)(location.f * 1.0E7D);
                                int lon = (int)(location.g * 1.0E7D);
                                if (prevAccuracy == accuracy && prevLat == lat && prevLon == lon)
                                    reason = 7; 
                            } 
                        } 
                    }
                    // fixes that repeat unchanged while moving
                    if (reason == -1) {
                        // The gate runs only when threshold is positive. It counts only fixes with
                        // i above 5.5 that equal the stored gate fix in f, g, k, h, i and j.
                        // Example with threshold 3: three matching fixes give counts 1, 2 and 3.
                        // The third logs once and is rejected with reason 8, and so is every
                        // further match.
                        GateState gate = config.gate;
                        int threshold = gate.threshold;
                        if (threshold > 0) {
                            AmapLocation last = (AmapLocation) gate.lastLocation;
                            float speed;
                            if (last != null && (speed = location.i) > 5.5) {
                                if (location.f == last.f && location.g == last.g && location.k == last.k && location.h == last.h && speed == last.i
                                        && location.j == last.j) {
                                    int count = gate.count + 1;
                                    gate.count = count;
                                    if (count >= threshold) {
                                        if (count == threshold) {
                                            MapsSupport.logDebug("gpsloc",
                                                    "gnss-nomove filter:" + gate.count + "#" + (int) (location.f * 1E06) + "#"
                                                    + (int) (location.g * 1E06));
                                        }
                                        EventReporter2.recordEvent(102410);
                                        reason = 8;
                                    } else {
                                        gate.lastLocation = location;
                                    }
                                } else {
                                    // A differing fix at speed replaces the stored fix but leaves
                                    // count as it is. count returns to 0 only in the branch below,
                                    // when there is no stored fix or i is 5.5 or less.
                                    gate.lastLocation = location;
                                }
                            } else {
                                // The recovery line is logged only when count went past threshold,
                                // which takes at least two rejected fixes. A run that stopped
                                // exactly at threshold resets silently.
                                if (gate.count > threshold) {
                                    MapsSupport.logDebug("gpsloc", "gnss-nomove recover");
                                }
                                gate.count = 0;
                                gate.lastLocation = location;
                            }
                        }
                    }
                    if (reason != -1) {
                        config.lastLocation = location;
                    }
                }
            } 
            // A rejected fix stops here. It reports status (1,1), one counter and a
            // "description#reason" payload such as "...#7", and none of the later stages run.
            if (reason != -1) {
                CoroutineUtils.reportStatus(1, 1, controller.reportEnabled);
                EventReporter2.recordEvent(100261);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(description + "#" + reason);
                EventReporter2.recordBytes(110102, stringBuffer.toString().getBytes());
            } else {
                // network fences restricting GNSS use
                int fenceResult = 2;
                // fenceResult 2 means no restriction. 1 drops the fix. 3 lets the fix through but
                // makes the final status 3.
                RestrictorConfig restrictor = RestrictorConfig.getInstance();
                if (restrictor.enabled) {
                    FenceTask loader = restrictor.loader;
                    // The loader receives each fix even when no fence test follows.
                    if (loader != null)
                        loader.updateFence(location); 
                    if (restrictor.initialized && location != null) {
                        boolean inFence = false;
                        try {
                            // The fences are read under the read lock, and the finally block
                            // releases it even if a contains call throws.
                            restrictor.rwLock.readLock().lock();
                            // Each fence in listeners that contains the fix is checked. If the
                            // network fix is younger than 30 s and queue entry k contains it, the
                            // result is 1 and the loop stops. A fresh network fix outside that
                            // entry, or a missing entry, moves on to the next fence. With no
                            // network fix, or one at least 30 s old, the result is 3.
                            for (int k = 0; k < restrictor.listeners.size(); k++) {
                                if (((CircleFence)restrictor.listeners.get(k)).contains(location.f, location.g)) {
                                    if (restrictor.lastLocation != null) {
                                        AppContext.clock.getClass();
                                        if (SystemClock.elapsedRealtime() - restrictor.lastUpdate < 30000L) {
                                            if (restrictor.queue.size() > k) {
                                                Shape shape = (CircleFence)restrictor.queue.get(k);
                                                AmapLocation lastLocation = restrictor.lastLocation;
                                                if (shape.contains(lastLocation.f, lastLocation.g)) {
                                                    EventReporter2.recordPayload(100771, ((CircleFence)restrictor.queue.get(k)).tag.getBytes());
                                                    inFence = true;
                                                    fenceResult = 1;
                                                    break;
                                                } 
                                            } 
                                            continue;
                                        } 
                                    } 
                                    inFence = true;
                                    fenceResult = 3;
                                    // ready makes the network request only once per stay inside
                                    // the fences. Later fixes in a fence only log the network fix
                                    // age in seconds, for example 45 for a gap of 45,000 ms.
                                    if (!restrictor.ready) {
                                        restrictor.ready = true;
                                        MapsSupport.logInfo("gnssres", "gps in fence request network");
                                        AppContext.locationManager.requestUpdates(restrictor.callback, false, restrictor.config);
                                        break;
                                    } 
                                    AppContext.clock.getClass();
                                    MapsSupport.logInfo("gnssres", "network unavailable:" + ((SystemClock.elapsedRealtime() - restrictor.lastUpdate) / 1000L));
                                    break;
                                } 
                            } 
                        } finally {
                            restrictor.rwLock.readLock().unlock();
                        }
                        // When no fence contains the fix and a request is active, the request is
                        // removed and ready is cleared, so the next entry requests again.
                        if (!inFence && restrictor.ready) {
                            AppContext.locationManager.removeUpdates(restrictor.callback);
                            MapsSupport.logInfo("gnssres", "removeUpdatesGnssRestrictor");
                            restrictor.ready = false;
                        }
                    }
                }
                // Result 1 drops the fix with status (1,2) and an event carrying the description.
                if (fenceResult == 1) {
                    CoroutineUtils.reportStatus(1, 2, controller.reportEnabled);
                    EventReporter2.recordBytes(110100, description.getBytes());
                } else {
                    // From here the algorithm manager stores the fix with its wall-clock and
                    // elapsed times and forwards it to the sensor handler. This happens before the
                    // tunnel and indoor checks, so a fix they drop has still reached the
                    // algorithm.
                    GnssAlgoManager gnssAlgoManager = controller.gpsState;
                    gnssAlgoManager.lastLocation = location;
                    AppContext.clock.getClass();
                    gnssAlgoManager.fixTime = System.currentTimeMillis();
                    AppContext.clock.getClass();
                    gnssAlgoManager.sampleTime = SystemClock.elapsedRealtime();
                    SensorState sensorState = gnssAlgoManager.sensorState;
                    if (sensorState != null) {
                        TaggedHolder handler = sensorState.handler;
                        if (handler != null)
                            handler.postTask(new DispatchTask(2, sensorState, location, false)); 
                    } 
                    // fence areas with locally loaded data
                    LocationSession session = controller.motionDetector;
                    int tunnelResult;
                    // The tunnel check needs the fence flag and SDK level 26 or higher; otherwise
                    // tunnelResult stays 2.
                    if (AssistConfig.fenceEnabled && DeviceInfo.getSdkLevel() >= 26 && location != null) {
                        FenceRegistry registry = session.fenceRegistry;
                        ((FenceLoader) registry.loader).updateLocation(location);
                        double latitude = location.f;
                        double longitude = location.g;
                        AreaTracker tracker = (AreaTracker) registry.tracker;
                        int area = tracker.locate(latitude, longitude);
                        // A locate result of 2 or 3 counts as inside an area. Any other value
                        // resets the session and clears handled, so the next entry is processed
                        // from the start.
                        if (area == 2 || area == 3) {
                            // handled is set when a stay's wait expires. While it stays set, fixes
                            // inside the area only reset the session and pass with result 2.
                            if (!registry.handled) {
                                registry.currentFence = (GeoFence) tracker.currentArea;
                                String fileName = ((GeoFence) session.fenceRegistry.currentFence).name + "." + session.dataVersion;
                                TunnelModel tunnelModel = session.tunnelModel;
                                String baseName = ((GeoFence) session.fenceRegistry.currentFence).name;
                                // The file "<name>.<dataVersion>.txt" is requested only if no
                                // request is marked loaded, and only when fenceMode is 0 or
                                // neither that name nor the bare name equals tunnelModel.session.
                                // loaded is set before the request goes out, so later fixes do not
                                // send another.
                                if ((AssistConfig.fenceMode == 0 || !fileName.equals(tunnelModel.session) && !baseName.equals(tunnelModel.session))
                                        && !tunnelModel.loaded) {
                                    tunnelModel.loaded = true;
                                    RequestParams requestParams = new RequestParams();
                                    requestParams.url = Strings.concat(new StringBuilder(), AssistConfig.urlPrefix, fileName, ".txt");
                                    requestParams.addHeader("Referer", "www.maps.example");
                                    RequestFactory requestFactory = RequestFactory.getInstance();
                                    LoadCallback loadCallback = new LoadCallback(tunnelModel, fileName, baseName, requestParams);
                                    requestFactory.getClass();
                                    CellRequestExecutor.execute(new DispatchTask(3, loadCallback, requestParams));
                                }
                                session.tunnelModel.getClass();
                                int fenceMode = AssistConfig.fenceMode;
                                // Modes other than 1 and 2 pass the fix with result 2 after the
                                // file step.
                                if (fenceMode != 2 && fenceMode != 1) {
                                    tunnelResult = 2;
                                } else {
                                    boolean expired = false;
                                    // If an entry time is set and no hit arrived within
                                    // fenceTimeoutMs of wall-clock time, the session exits and
                                    // handled is set. Example: with a timeout of 60000, an entry
                                    // at 1,000,000 and now at 1,061,000, the gap of 61,000 is over
                                    // 60,000, so the stay expires.
                                    if (!session.fenceHit && session.enterTime != 0L) {
                                        AppContext.clock.getClass();
                                        if (System.currentTimeMillis() - session.enterTime > AssistConfig.fenceTimeoutMs) {
                                            session.exit();
                                            session.fenceRegistry.handled = true;
                                            expired = true;
                                        } 
                                    } 
                                    if (expired) {
                                        tunnelResult = 2;
                                    } else {
                                        // On the first fix of a stay, the entry time is stamped
                                        // and the timeout is filled from the current fence. It is
                                        // sent to the algorithm manager only if that manager is
                                        // started. started then stays true, so this block runs
                                        // once per stay.
                                        if (!session.started) {
                                            session.fenceHit = false;
                                            AppContext.clock.getClass();
                                            session.enterTime = System.currentTimeMillis();
                                            Timeout timeout = session.timeout;
                                            GeoFence geoFence = (GeoFence) session.fenceRegistry.currentFence;
                                            timeout.solveMode = geoFence.type;
                                            timeout.range = geoFence.range;
                                            timeout.name = geoFence.name;
                                            GnssAlgoManager j_algo = session.algoManager;
                                            if (j_algo != null && j_algo.started)
                                                j_algo.sendCommand(2, 0, timeout); 
                                        } 
                                        session.started = true;
                                        boolean fenceHit = session.fenceHit;
                                        // A hit marks the fix with code 772 unless it already
                                        // carries 768.
                                        if (fenceHit && location.c != 768)
                                            location.c = 772; 
                                        GeoFence currentFence = (GeoFence) session.fenceRegistry.currentFence;
                                        // For a fence that is not enabled, network updates every
                                        // 3000 ms are requested once, guarded by bound, and the
                                        // fix passes with result 3. For an enabled fence, a hit
                                        // records the fence tag and drops the fix (result 1), and
                                        // no hit passes it with result 3.
                                        if (!currentFence.enabled) {
                                            if (!session.bound && session.handler != null) {
                                                TimedCallback callback = session.networkCallback;
                                                callback.intervalMs = 3000;
                                                callback.repeat = true;
                                                AppContext.locationManager.requestUpdates(session.networkCallback, false, (CellRequestCallback) session.handler.second);
                                                session.bound = true;
                                            } 
                                            tunnelResult = 3;
                                        } else {
                                            if (fenceHit) {
                                                EventReporter2.recordPayload(100772, currentFence.tag.getBytes());
                                            } 
                                            if (session.fenceHit) {
                                                tunnelResult = 1;
                                            } else {
                                                tunnelResult = 3;
                                            } 
                                        } 
                                    } 
                                }
                            } else {
                                session.enterTime = 0L;
                                session.exit();
                                tunnelResult = 2;
                            }
                        } else {
                            registry.handled = false;
                            session.enterTime = 0L;
                            session.exit();
                            tunnelResult = 2;
                        }
                    } else {
                        tunnelResult = 2;
                    }
                    // Result 1 drops the fix with status (1,3).
                    if (tunnelResult == 1) {
                        CoroutineUtils.reportStatus(1, 3, controller.reportEnabled);
                        EventReporter2.recordBytes(110101, description.getBytes());
                    } else {
                        // The singleton listener, when set, sees every fix that passed both fence
                        // checks, even one the indoor check then drops.
                        GnssListener gnssListener = (GnssListener) GnssSingleton.getInstance().data;
                        if (gnssListener != null)
                            gnssListener.onLocation(location); 
                        IndoorGnssHelper helper = controller.driftGuard;
                        if (helper.enabled) {
                            // A fix from "gps", outside suppression, with indoorState 1 and
                            // confidence of 80 or more starts network updates every 5000 ms, once.
                            // The fix is dropped with status (1,5) only when all of these hold:
                            // the last network fix is at most 5000 ms old, has status "-1" and
                            // source "7", a scan result exists, the data state is not 1, and the
                            // two positions are not less than 50 apart. Written as !(< 50), the
                            // test also drops the fix when distance returns NaN.
                            if (location != null && "gps".equals(location.a) && !LocationState.suppressed) {
                                if (LocationState.indoorState == 1 && LocationState.indoorConfidence >= 80) {
                                    EventReporter2.recordEvent(102136);
                                    if (!helper.started) {
                                        TimedCallback cb = helper.networkCallback;
                                        cb.intervalMs = 5000;
                                        cb.repeat = true;
                                        AppContext.locationManager.requestUpdates(helper.networkCallback, false, helper.controller.context);
                                        helper.started = true;
                                    }
                                    if (helper.lastNetworkLocation != null) {
                                        AppContext.clock.getClass();
                                        long now = System.currentTimeMillis();
                                        ExtendedLocation ale = helper.lastNetworkLocation;
                                        if (now - ale.d_3 <= 5000L) {
                                            String statusCode = ale.statusCode;
                                            String sourceType = ale.sourceType;
                                            if ("-1".equals(statusCode) && "7".equals(sourceType)) {
                                                ((NetworkInfoProvider) AppContext.providers.getNetworkProvider()).getClass();
                                                if (ScanResultProvider.instance.getLastScanResult() != null) {
                                                    ((BatteryInfoProvider) AppContext.providers.getBatteryProvider()).getClass();
                                                    if (TelephonyProvider.instance.getDataState() != 1) {
                                                        AmapLocation networkLocation = helper.lastNetworkLocation;
                                                        if (!(StringUtils.distance(networkLocation.f, networkLocation.g, location.f, location.g) < 50.0D)) {
                                                            EventReporter2.recordEvent(102137);
                                                            CoroutineUtils.reportStatus(1, 5, controller.reportEnabled);
                                                            return;
                                                        }
                                                    } else {
                                                        // A missing scan result or a data state of 1 cancels
                                                        // the helper; a stale or non-matching network fix
                                                        // does not.
                                                        helper.cancel();
                                                    }
                                                } else {
                                                    helper.cancel();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Leaving the strong indoor state, a source other than "gps"
                                    // or suppression cancels the helper.
                                    helper.cancel();
                                }
                            } else {
                                helper.cancel();
                            }
                        }
                        // Status 3 when either fence check returned 3, meaning the fix passed
                        // while waiting on network data; otherwise 2.
                        if (fenceResult != 3 && tunnelResult != 3) {
                            CoroutineUtils.reportStatus(2, -1, controller.reportEnabled);
                        } else {
                            CoroutineUtils.reportStatus(3, -1, controller.reportEnabled);
                        } 
                        // The tracker is reset and the speed filter fed before the base class
                        // dispatches the fix and the recorder stores it.
                        controller.gpsFilter.reset();
                        controller.gpsFusionDetector.update(location);
                        controller.dispatchLocation(location);
                        EventReporter2.recordEvent(LocationState.naviActive ? 102213 : 102208);
                        if (LocationState.sceneId == 5)
                            EventReporter2.recordEvent(LocationState.naviActive ? 102313 : 102308); 
                        LocationRecorder.getInstance().record(location);
                        EventReporter2.recordEvent(106);
                        // Caching needs cacheEnabled, h returning true, and the low byte of t
                        // equal to 0; the mask gives 0 to 255, so <= 0 means exactly 0. When the
                        // two cache intervals are equal it also needs i*3.6 no more than 100 and k
                        // no more than 20. Example with the defaults: i of 30 gives 108 and skips;
                        // i of 20 with k of 15 passes.
                        if (controller.cacheEnabled && AmapLocation.h(location) && (location.t & 0xFF) <= 0 && (controller.gpsCacheIntervalMs != controller.cacheIntervalMs || !(location.i * 3.6F > 100.0F) && !(location.k > 20.0F))) {
                            AppContext.clock.getClass();
                            long now = SystemClock.elapsedRealtime();
                            AmapLocation amapLocation3 = AppContext.locationManager.getLastLocation();
                            // e is divided by 1000 before comparing with elapsedRealtime. With e
                            // 48,500,000 and now 50,000 the gap is 1,500, under 3000, so
                            // cacheDistance updates. Otherwise the old value is kept.
                            if (amapLocation3 != null && now - amapLocation3.e / 1000L < 3000L)
                                controller.cacheDistance = (int)StringUtils.distance(amapLocation3.f, amapLocation3.g, location.f, location.g); 
                            // Writes are limited to one per gpsCacheIntervalMs of elapsedRealtime,
                            // and lastCacheTime is updated before the request is made.
                            if (now - controller.lastCacheTime >= controller.gpsCacheIntervalMs) {
                                controller.lastCacheTime = now;
                                controller.cacheCallback.repeat = true;
                                HashMap<String, String> hashMap = new HashMap<>();
                                // The payload holds f and g to 6 decimals, i and k to 1 decimal,
                                // the fix age in whole seconds from d_3, a fixed 2 and
                                // cacheDistance, for example "...#12.5#8.0#3#2#40".
                                String str = String.format("%.6f", Double.valueOf(location.f)) + "#" + String.format("%.6f", Double.valueOf(location.g)) + "#" + String.format("%.1f", Float.valueOf(location.i)) + "#" + String.format("%.1f", Float.valueOf(location.k)) + "#";
                                AppContext.clock.getClass();
                                hashMap.put("gpscache", str + (System.currentTimeMillis() - location.d_3) / 1000L + "#2#" + controller.cacheDistance);
                                NetworkLocationManager networkLocationManager = AppContext.locationManager;
                                LocationCallback callback = controller.cacheCallback;
                                CellRequestCallback cellRequestCallback = controller.context;
                                networkLocationManager.getClass();
                                // The extras go into the shared CacheStore before the request. The
                                // callback is marked immediate with a zero interval for that
                                // request.
                                CacheStore.extras.putAll(hashMap);
                                callback.immediate = true;
                                callback.intervalMs = 0;
                                networkLocationManager.requestUpdates(callback, false, cellRequestCallback);
                            } 
                        } 
                        // When keepAlgoSoft is false and fusion is enabled, an active fusion
                        // detector gets command (3,1) and is marked inactive, the same steps stop
                        // takes.
                        if (!keepAlgoSoft) {
                            SpeedFilter gpsFusionDetector = controller.gpsFusionDetector;
                            if (!AssistConfig.fusionEnabled) {
                                gpsFusionDetector.getClass();
                            } else {
                                if (gpsFusionDetector.active) {
                                    GnssAlgoManager gnssAlgoManager1 = gpsFusionDetector.algoManager;
                                    if (gnssAlgoManager1 != null && gnssAlgoManager1.started)
                                        gnssAlgoManager1.sendCommand(3, 1, null); 
                                } 
                                gpsFusionDetector.active = false;
                            } 
                        } 
                        // Only dispatched fixes reach this point. Each one cancels both timeout
                        // tasks and posts them again, restarting their delays; dropped fixes
                        // return earlier and do not.
                        controller.locationClient.remove(controller.fastUpdateCallback);
                        controller.locationClient.postDelayed(controller.foregroundIntervalMs, controller.fastUpdateCallback);
                        controller.locationClient.remove(controller.slowUpdateCallback);
                        controller.locationClient.postDelayed(controller.backgroundIntervalMs, controller.slowUpdateCallback);
                    } 
                } 
            } 
        } 
    }

    /**
     * Registers the location and request listeners, starts the speed filter and algorithm when
     * their flags allow, arms both timeouts, resets the no-move gate and may start the soft RTK
     * engine. Any exception is only logged, so a failure part-way leaves the earlier registrations
     * in place.
     */
    @Override
    public final void start() {
        try {
            // minTime comes from the base class and replaces the 1000 set in the constructor.
            this.gpsLocationListener.setMinTime(minTime);
            GnssProvider gnssProvider = AppContext.providers.getGnssProvider();
            GpsLocationListener gpsLocationListener = this.gpsLocationListener;
            CellRequestCallback cellRequestCallback1 = this.context;
            ((SettingsProvider) gnssProvider).registerLocationListener(gpsLocationListener, cellRequestCallback1);
            GnssProvider gnssProvider1 = AppContext.providers.getGnssProvider();
            GnssStatusCallback sceneListener = this.sceneListener;
            CellRequestCallback cellRequestCallback2 = (CellRequestCallback)this.locationClient.second;
            ((SettingsProvider) gnssProvider1).registerRequestListener(sceneListener, cellRequestCallback2);
            SpeedFilter speedFilter = this.gpsFusionDetector;
            // The speed filter start command is sent only when the filter is enabled and its
            // manager is started; stop sends the matching (3,3).
            if (!AssistConfig.speedFilterEnabled) {
                speedFilter.getClass();
            } else {
                Timeout timeout = speedFilter.timeout;
                GnssAlgoManager gnssAlgoManager = speedFilter.algoManager;
                if (gnssAlgoManager.started)
                    gnssAlgoManager.sendCommand(2, 3, timeout); 
            } 
            MapsSupport.logInfo("gpsloc", "req gps update");
            this.locationClient.remove(this.fastUpdateCallback);
            this.locationClient.postDelayed(this.foregroundIntervalMs, this.fastUpdateCallback);
            this.locationClient.remove(this.slowUpdateCallback);
            // With keepAlgoSoft set, the slow task fires after 100 ms instead of
            // backgroundIntervalMs.
            this.locationClient.postDelayed(keepAlgoSoft ? 100L : this.backgroundIntervalMs, this.slowUpdateCallback);
            if (AssistConfig.trackEnabled || AssistConfig.fusionEnabled) {
                GnssAlgoManager gnssAlgoManager = this.gpsState;
                if (gnssAlgoManager != null)
                    gnssAlgoManager.startAlgo(); 
            } 
            if (this.locationListener != null) {
                LocationState.sceneListeners.add(this.locationListener);
            } 
            // The gate is cleared on each start, so a no-move count does not carry over a pause.
            GateState gateState = this.gpsFilterState.gate;
            if (gateState.threshold > 0) {
                gateState.lastLocation = null;
                gateState.count = 0;
            } 
            // Example: scene 1 looks up "#1#", which "#5#1#2#" contains; scene 12 looks up "#12#",
            // which it does not. Only rtkEngine is started here.
            String str = "#" + LocationState.sceneId + "#";
            boolean bool = this.rtkScenes.contains(str);
            if (bool && this.rtkEngine != null)
                this.rtkEngine.startLocating(); 
            MapsSupport.logInfo("gpsloc", "rtk is in scene:" + LocationState.sceneId + "," + bool);
        } catch (Exception panelException) {
            MapsSupport.logWarningCause(panelException, "gpsloc", "gps request error:");
        }
    }

    /**
     * Undoes start: it removes the scene listener and timeouts, stops fusion, the algorithm and
     * the speed filter, unregisters both provider listeners, and tears down the RTK engines, the
     * forgery callback and the indoor helper. An exception skips every later step and is only
     * logged.
     */
    @Override
    public final void stop() {
        try {
            if (this.locationListener != null) {
                LocationState.sceneListeners.remove(this.locationListener);
            } 
            this.locationClient.remove(this.fastUpdateCallback);
            this.locationClient.remove(this.slowUpdateCallback);
            this.gpsFilter.reset();
            SpeedFilter speedFilter = this.gpsFusionDetector;
            if (!AssistConfig.fusionEnabled) {
                speedFilter.getClass();
            } else {
                if (speedFilter.active) {
                    GnssAlgoManager gnssAlgoManager = speedFilter.algoManager;
                    if (gnssAlgoManager != null && gnssAlgoManager.started)
                        gnssAlgoManager.sendCommand(3, 1, null); 
                } 
                speedFilter.active = false;
            } 
            GnssProvider gnssProvider = AppContext.providers.getGnssProvider();
            GnssStatusCallback sceneListener = this.sceneListener;
            ((SettingsProvider) gnssProvider).unregisterRequestListener(sceneListener);
            GnssAlgoManager gnssAlgoManager2 = this.gpsState;
            if (gnssAlgoManager2 != null && gnssAlgoManager2.started)
                gnssAlgoManager2.sendCommand(1, 0, null); 
            GnssProvider gnssProvider2 = AppContext.providers.getGnssProvider();
            GpsLocationListener gpsLocationListener = this.gpsLocationListener;
            ((SettingsProvider) gnssProvider2).unregisterLocationListener(gpsLocationListener);
            SpeedFilter speedFilter2 = this.gpsFusionDetector;
            if (!AssistConfig.speedFilterEnabled) {
                speedFilter2.getClass();
            } else {
                GnssAlgoManager gnssAlgoManager3 = speedFilter2.algoManager;
                if (gnssAlgoManager3.started)
                    gnssAlgoManager3.sendCommand(3, 3, null); 
            } 
            MapsSupport.logInfo("gpsloc", "remove gps update");
            if (this.rtkEngine != null) {
                this.rtkEngine.stopLocating();
                MapsSupport.logInfo("gpsloc", "remove rkt update");
            } 
            // The helper's own started flag guards its teardown, so a second stop skips it.
            if (this.hmsRtkHelper != null) {
                HmsLocationProvider hmsLocationProvider = this.hmsRtkHelper;
                if (hmsLocationProvider.started) {
                    hmsLocationProvider.requesting = false;
                    if (hmsLocationProvider.locator != null)
                        hmsLocationProvider.locator.stopLocating(); 
                    if (hmsLocationProvider.sceneListener != null)
                        LocationState.sceneListeners.remove(hmsLocationProvider.sceneListener); 
                    hmsLocationProvider.started = false;
                } 
                MapsSupport.logInfo("gpsloc", "remove hms update");
            } 
            // Mirrors the toggle in handleLocation: the callback is unregistered only when active,
            // and active is then cleared.
            ForgeryGuard forgeryGuard = ForgeryGuard.getInstance();
            if (forgeryGuard.active) {
                GnssProvider gnssProvider3 = AppContext.providers.getGnssProvider();
                ForgeryRecord forgeryRecord = (ForgeryRecord) forgeryGuard.record;
                ((SettingsProvider) gnssProvider3).disableCallback(forgeryRecord);
            } 
            forgeryGuard.active = false;
            this.driftGuard.cancel();
        } catch (Exception panelException) {
            MapsSupport.logWarningCause(panelException, "gpsloc", "gps remove error:");
        } 
    }

    /**
     * Only an ExtendedLocation is handled; other types are ignored. Its d_3 is overwritten with
     * the current wall-clock time before it is posted to the sensor handler as the same kind of
     * DispatchTask that handleLocation posts.
     */
    public final void onLocation(AmapLocation loc) {
        if (loc instanceof ExtendedLocation) {
            ExtendedLocation loc2 = (ExtendedLocation)loc;
            GnssAlgoManager algoManager = this.gpsState;
            algoManager.gnssLocation = loc2;
            AppContext.clock.getClass();
            loc2.d_3 = System.currentTimeMillis();
            
            SensorState sensorState = algoManager.sensorState;
            if (sensorState != null) {
                TaggedHolder handler = sensorState.handler;
                if (handler != null)
                    handler.postTask(new DispatchTask(2, sensorState, loc2, false)); 
            } 
        } 
    }

    /**
     * true sets 5000 and 1200 ms and a minimum update interval of 900; false sets 10000 and 10000
     * and an interval of 4500. The new delays take effect the next time the tasks are posted.
     */
    public final void setHighFrequency(boolean forceHigh) {
        this.foregroundIntervalMs = forceHigh ? 5000 : 10000;
        this.backgroundIntervalMs = forceHigh ? 1200 : 10000;
        this.gpsState.enabled = forceHigh;
        AssistConfig.minUpdateInterval = (forceHigh ? 1000 : 5000) * 0.9F;
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }
}
