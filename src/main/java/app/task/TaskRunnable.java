package app.task;

import app.tasks.IndexedTask;

import app.codec.ByteCodec;

import app.callbacks.ViewCompatStore;

import app.compose.ComposeHostView;

import app.location.GnssMonitor;
import app.location.LocationController;

import app.ime.TaggedHolder;

import app.locationtask.LocationSuccessListener;
import app.locationtask.LocationTask;

import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v0_2;

import app.core.EventReporter2;
import app.core.AppContext;

import app.config.ConfigStore;

import com.amap.location.support.bean.location.AmapLocation;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.actionbar.MenuHost;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.menu.MenuModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.deviceinfo.DeviceInfo;
import app.download.RequestParams;
import app.download.HttpResponse;
import app.location2.LocationGuarder;
import app.location2.GuardStatus;
import app.status.StatusCenter;
import app.log.Logger;
import app.monitor.StatusMonitor;
import app.host.MonitorHost;
import app.fence.FenceLoader;
import app.cache.OrderComparator;
import app.cache.EstimatorEntry;
import app.cache.EstimatorCache;
import app.cache.CellCache;
import app.collect.CollectionTask;
import app.collect.TaskHolder;
import app.upload.UploadPolicy;
import app.upload.UploadManager;
import app.widget.AutoScroller;
import app.widget.ScrollRamp;
import app.history.LocationHistory;
import app.record.HistoryEntry;
import app.drag.DragHelper;
import app.session.LocationSession;
import app.throttle.ScanThrottle;
import app.process.ProcessInfo;
import app.signal.SignalCollector;
import app.signal.WifiScanner;
import app.scanresult.ScanResultInfo;
import app.tracetask.TraceTask;
import app.trace.TraceSwitch;
import app.trace.UploadConfig;
import app.adapter.ConsumerAdapter;
import app.consumer.ConsumerTarget;
import app.sheet.SettleTracker;
import app.device.DeviceStateProvider;
import app.battery.BatteryInfoProvider;
import app.settings.SettingsProvider;
import app.dim.LocationDimProvider;
import app.network.NetworkInfoProvider;
import app.util.FileUtils;
import app.util.LineCodec;
import app.util.BackgroundExecutor;
import app.gnss.Satellite;
import app.satellite.SatelliteInfo;
import app.state.DeviceState;
import app.state.TelephonyState;
import app.state.LocationSettings;
import app.state.NetworkState;
import app.bluetooth.ibeacon.IBeaconScanCallback;
import app.bluetooth.ibeacon.BluetoothBeaconScanner;
import app.bluetooth.ibeacon.CellStateListener;
import app.bluetooth.ibeacon.CellInfoReader;
import app.locstate.LocationStatus;
import app.wifi.WifiScanState;
import app.cell.CellInfoHolder;

/**
 * Runnable that runs one of several tasks on {@link #target}, chosen by {@link #caseId}.
 */
public final class TaskRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    /**
     * caseId picks the branch in run(), and target must be the type that branch casts to. A
     * mismatch only shows up as a ClassCastException when run() executes.
     */
    public TaskRunnable(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    private final void notifyGnssMonitor() {
        ((GnssMonitor) target).lock.readLock().lock();
        try {
            if (((GnssMonitor) target).listener != null) {
                ((GnssMonitor) target).listener.onStateChanged(3);
            }
        } finally {
            ((GnssMonitor) target).lock.readLock().unlock();
        }
    }

    private final void checkLocationStatus() {
        if (((LocationGuarder) target).started) {
            AppContext.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            List satellites = ((SettingsProvider) AppContext.services.settingsProvider()).getSatellites();
            int satelliteLevel;
            // Satellite level: 0 means no list or an empty list, and 6 means some used-in-fix
            // satellite has constellation 5. 5 means satellites were used in the fix but none of
            // constellation 5. With nothing used in the fix, 1 means none visible (snr > 0), 2
            // fewer than 4 visible, 3 fewer than 4 with snr > 20, and 4 otherwise. For example, 6
            // visible of which 3 are strong, with none used, gives 3.
            if (satellites != null && satellites.size() > 0) {
                Iterator iterator = satellites.iterator();
                int visibleCount = 0;
                int strongCount = 0;
                int anyUsedInFix = 0;
                int type5UsedInFix;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    satelliteLevel = 5;
                    if (!hasNext) {
                        type5UsedInFix = 0;
                        break;
                    }
                    Satellite satellite = (SatelliteInfo) iterator.next();
                    if (satellite == null) {
                        continue;
                    }
                    float snr = satellite.snr;
                    if (snr > 0.0F) {
                        visibleCount++;
                        if (snr > 20.0F) {
                            strongCount++;
                        }
                    }
                    if (!satellite.usedInFix) {
                        continue;
                    }
                    if (satellite.constellation == 5) {
                        type5UsedInFix = 1;
                        anyUsedInFix = 1;
                        // Stops at the first constellation-5 satellite used in the fix, so
                        // satellites after it are not counted in visibleCount or strongCount.
                        // Those counts are only read when nothing was used in the fix.
                        break;
                    }
                    anyUsedInFix = 1;
                }
                if (type5UsedInFix != 0) {
                    satelliteLevel = 6;
                } else if (anyUsedInFix == 0) {
                    if (visibleCount == 0) {
                        satelliteLevel = 1;
                    } else if (visibleCount < 4) {
                        satelliteLevel = 2;
                    } else if (strongCount < 4) {
                        satelliteLevel = 3;
                    } else {
                        satelliteLevel = 4;
                    }
                }
            } else {
                satelliteLevel = 0;
            }
            LocationGuarder guarder = (LocationGuarder) target;
            int type;
            int gnssError;
            // The stored location type is only trusted if it was set within the last 5 s.
            // Otherwise it is -1 and the error checks below run.
            if (currentTimeMillis - guarder.lastFixTime < 5000L) {
                type = guarder.state;
                if (type == 101 && satelliteLevel == 6) {
                    type = 100;
                }
                if (type == 201 && satelliteLevel == 6) {
                    type = 200;
                }
                // A type in [100, 400) counts as success. It clears the failure time and sets
                // gnssError to 1, which skips every error check below.
                if (type >= 100 && type < 400) {
                    guarder.lastFailureTime = 0L;
                    gnssError = 1;
                } else {
                    gnssError = 0;
                }
            } else {
                type = -1;
                gnssError = 0;
            }
            ((LocationDimProvider) AppContext.services.locationDimProvider()).getClass();
            LocationSettings settings = LocationSettings.INSTANCE;
            int permitted = settings.isLocationPermitted() ? 1 : 0;
            ((LocationDimProvider) AppContext.services.locationDimProvider()).getClass();
            int dimFlag;
            if (settings.isLocationDim()) {
                dimFlag = 0;
            } else {
                dimFlag = 2;
            }
            ((DeviceStateProvider) AppContext.services.deviceStateProvider()).getClass();
            DeviceState deviceState = DeviceState.INSTANCE;
            boolean powerSaveMode = deviceState.isPowerSaveMode();
            int bit8 = 8;
            int powerSaveFlag = powerSaveMode ? 8 : 0;
            ((LocationDimProvider) AppContext.services.locationDimProvider()).getClass();
            boolean backgroundPermitted = settings.isBackgroundPermitted();
            int bit16 = 16;
            int backgroundFlag = backgroundPermitted ? 16 : 0;
            ((LocationDimProvider) AppContext.services.locationDimProvider()).getClass();
            boolean preciseLocation = settings.isPreciseLocation();
            int bit32 = 32;
            // Bits 1, 8, 16 and 32 are permission, power-save, background and precise-location
            // flags, and the "dim" bit contributes 2 less 1. Permitted, not dim, power save on, no
            // background, precise gives 1 + 2 - 1 + 8 + 0 + 32 = 42. With every flag off the
            // result is -1.
            int auth = permitted + dimFlag - 1 + powerSaveFlag + backgroundFlag + (preciseLocation ? 32 : 0);
            ((LocationDimProvider) AppContext.services.locationDimProvider()).getClass();
            int locationEnabled = settings.isLocationEnabled() ? 1 : 0;
            ((NetworkInfoProvider) AppContext.services.networkInfoProvider()).getClass();
            int networkFlag = NetworkState.INSTANCE.isAvailable() ? 2 : 0;
            ((DeviceStateProvider) AppContext.services.deviceStateProvider()).getClass();
            int screenFlag = deviceState.isScreenOn() ? 4 : 0;
            ((LocationDimProvider) AppContext.services.locationDimProvider()).getClass();
            int wifiScanFlag = !settings.isWifiScanAlways() ? 0 : bit8;
            ((BatteryInfoProvider) AppContext.services.batteryInfoProvider()).getClass();
            int simState = TelephonyState.INSTANCE.getSimState();
            int simFlag2 = simState != 2 ? 0 : bit16;
            int simFlag1 = simState != 1 ? 0 : bit32;
            ((LocationDimProvider) AppContext.services.locationDimProvider()).getClass();
            // A sum of independent bits: 1 location on, 2 network, 4 screen on, 8 Wi-Fi scan
            // always, 16 SIM state 2, 32 SIM state 1, 128 BLE scan always, 256
            // LocationStatus.active. Location on, network and screen on gives 7. Bit 64 is never
            // set here.
            int dev = locationEnabled + networkFlag + screenFlag + wifiScanFlag + simFlag2 + simFlag1
                    + (settings.isBleScanAlways() ? 128 : 0) + (LocationStatus.active ? 256 : 0);
            // The first matching check wins, so the order sets the priority: -100 not permitted,
            // -101 dim, -200 location off, -401 failure within the last 60 s, -400 upload mode 2
            // or 3, -303, -304, then -500. If none match, gnssError stays 0.
            if (gnssError != 1) {
                if (permitted == 0) {
                    gnssError = -100;
                } else if (dimFlag == 0) {
                    gnssError = -101;
                } else if (locationEnabled == 0) {
                    gnssError = -200;
                } else {
                    long lastFailureTime = ((LocationGuarder) target).lastFailureTime;
                    if (lastFailureTime > 0L && currentTimeMillis - lastFailureTime < 60000L) {
                        gnssError = -401;
                    } else if (UploadPolicy.getMode() != 2 && UploadPolicy.getMode() != 3) {
                        if (LocationStatus.status == 0 || LocationStatus.status == 1 && LocationStatus.statusValue > 50) {
                            CopyOnWriteArraySet listeners = LocationStatus.listeners;
                        }
                        AmapLocation lastLocation;
                        if ((LocationStatus.status == 0 || LocationStatus.status == 1 && LocationStatus.statusValue > 50)
                                && (lastLocation = LocationStatus.lastLocation) != null
                                && lastLocation.g("parkInfo") && currentTimeMillis - LocationStatus.lastLocation.d_3 <= 3000L) {
                            gnssError = -303;
                        } else {
                            CopyOnWriteArraySet listeners = LocationStatus.listeners;
                            if (LocationStatus.status == 1 && LocationStatus.statusValue > 50) {
                                gnssError = -304;
                            } else if (((LocationGuarder) target).checker.isBlocked()) {
                                gnssError = -500;
                            }
                        }
                    } else {
                        gnssError = -400;
                    }
                }
            }
            LocationGuarder owner = (LocationGuarder) target;
            GuardStatus status = new GuardStatus();
            status.type = type;
            status.gnssError = gnssError;
            status.satellite = satelliteLevel;
            status.auth = auth;
            status.dev = dev;
            // A new GuardStatus replaces the previous one instead of having its fields changed, so
            // a holder of the old object never sees it change.
            owner.status = status;
            if (owner.helper != null && StatusCenter.listener != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("time", currentTimeMillis);
                    object.put("type", type);
                    object.put("gnssError", gnssError);
                    object.put("satellite", satelliteLevel);
                    object.put("auth", auth);
                    object.put("dev", dev);
                } catch (Exception e) {}
                StatusCenter.listener.onStatusChanged("location_guarder", status.type, status.gnssError, object);
            }
            EventReporter2.report(102408);
            LocationGuarder scheduler = (LocationGuarder) target;
            // Re-arms itself every 5 s. Once running is false, nothing is posted and the cycle
            // ends.
            scheduler.holder.postTaskDelayed(5000L, scheduler.guardRunnable);
        }
    }

    private final void runAutoScroll() {
        AutoScroller scroller = (AutoScroller) target;
        if (!scroller.animating) {
            return;
        }
        boolean needsReset = scroller.needsReset;
        ScrollRamp ramp = scroller.ramp;
        if (needsReset) {
            scroller.needsReset = false;
            ramp.getClass();
            // startTime and deltaTime start equal, so the first delta is measured from the start
            // of the ramp.
            long startTime = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
            ramp.stopTime = -1L;
            ramp.deltaTime = startTime;
            ramp.stopValue = 0.5F;
        }
        // Stops once the ramp-down after stopTime has finished, or when the scroller no longer
        // wants to animate. A stopTime of -1 means no stop has been requested.
        if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !scroller.shouldAnimate()) {
            scroller.animating = false;
            return;
        }
        boolean needsCancel = scroller.needsCancel;
        View targetView = scroller.target;
        // A single ACTION_CANCEL is sent so the target view drops its own touch handling. The
        // event is recycled because obtain() hands out pooled instances.
        if (needsCancel) {
            scroller.needsCancel = false;
            long uptimeMillis;
            long eventTime = uptimeMillis = SystemClock.uptimeMillis();
            // ACTION_CANCEL
            MotionEvent event = MotionEvent.obtain(uptimeMillis, eventTime, 3, 0.0F, 0.0F, 0);
            targetView.onTouchEvent(event);
            event.recycle();
        }
        // A zero deltaTime means the ramp was never started, so the delta cannot be computed.
        if (ramp.deltaTime == 0L) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        float value = ramp.getValueAt(currentAnimationTimeMillis);
        long elapsed = currentAnimationTimeMillis - ramp.deltaTime;
        ramp.deltaTime = currentAnimationTimeMillis;
        // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. With v = 0.5,
        // 16 ms elapsed and a target velocity of 2, the list scrolls by 16 * 1 * 2 = 32 pixels.
        // The result is truncated to int, so very small steps scroll by 0.
        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocityY);
        scroller.listTarget.scrollListBy(delta);
        WeakHashMap viewMap = ViewCompatStore.viewMap;
        // Reposts on the next animation frame until one of the checks above stops it.
        targetView.postOnAnimation(this);
    }

    private final void saveLocationHistory() {
        LocationHistory history = (LocationHistory) target;
        if (!history.stopped) {
            if (history.dirty) {
                StringBuilder builder = new StringBuilder();
                Iterator iterator = history.records.iterator();
                while (iterator.hasNext()) {
                    builder.append(LineCodec.encode(((HistoryEntry) iterator.next()).toString()) + "\n");
                }
                String content = builder.toString();
                // Empty content is not written, but dirty is still cleared.
                if (!FileUtils.isEmpty(content)) {
                    FileUtils.writeText(history.file, content);
                }
                history.dirty = false;
            }
            // Saves again every 60 s while the history is not stopped and a handler exists.
            TaggedHolder handler = history.handler;
            if (handler != null) {
                handler.postDelayed(60000L, history.saveTask);
            }
        }
    }

    private final void resetScanThrottle() {
        ScanThrottle throttle = (ScanThrottle) target;
        throttle.count = 0;
        throttle.lastTime = 0L;
        throttle.busy = false;
        throttle.restart();
    }

    private final void notifyLocationTask() {
        // The delegate is read and notified under the task lock, so a concurrent change to the
        // delegate cannot interleave with the notification.
        synchronized (((LocationTask) target).lock) {
            LocationTask delegate = (LocationTask) ((LocationTask) target).delegate;
            if (delegate != null) {
                ((LocationSuccessListener) delegate.delegate).notifyComplete();
            }
            return;
        }
    }

    private final void runUpload() {
        try {
            ((UploadManager) ((TaskHolder) target).value).flush();
        } catch (Throwable e) {
            Logger.error("UploadManager", e);
        }
    }

    private final void collectSignals() {
        ((SignalCollector) target).collect();
    }

    private final void updateCellInfo() {
        WifiScanner scanner = (WifiScanner) ((TaskHolder) target).value;
        scanner.getClass();
        CellInfoHolder cellInfo = AppContext.services.networkInfoProvider().currentCell();
        // With no current cell the id becomes -1, and the cache is still updated with null.
        if (cellInfo != null) {
            scanner.cellId = cellInfo.id;
        } else {
            scanner.cellId = -1L;
        }
        CellCache.getInstance().update(cellInfo);
    }

    private final void updateDeviceValue() {
        String value = (String) target;
        // Blank values are ignored, and an unchanged value leaves lastValue as it is.
        if (!DeviceInfo.isBlank(value) && !value.equals(DeviceInfo.lastValue)) {
            DeviceInfo.lastValue = value;
        }
    }

    private final void runTrace() {
        ((TraceTask) target).process();
    }

    private final void updateTraceSwitches() {
        TraceSwitch traceSwitch = (TraceSwitch) target;
        try {
            boolean traceOpen = traceSwitch.preferences().getBoolean("is_trace_open", false);
            if (!traceOpen) {
                long feedbackTime;
                try {
                    feedbackTime = ConfigStore.getInstance().getLong("feedbackTime");
                } catch (Exception e) {
                    // An unreadable feedback time counts as 0, so it never switches tracing on.
                    feedbackTime = 0L;
                }
                // feedback within the last three days
                if (System.currentTimeMillis() - feedbackTime < 259200000L) {
                    traceOpen = true;
                }
            }
            UploadConfig traceConfig = traceSwitch.traceConfig;
            if (traceConfig != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("enableUploadWifi", traceOpen);
                } catch (JSONException e) {}
                if (object.length() != 0) {
                    // The config object is swapped as a whole under its lock, so readers see
                    // either the old object or the new one.
                    synchronized (traceConfig.lock) {
                        traceConfig.config = object;
                    }
                }
            }
            boolean keyLogSwitch = traceSwitch.preferences().getBoolean("is_key_log_switch", false);
            UploadConfig keyLogConfig = traceSwitch.keyLogConfig;
            if (keyLogConfig != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("enableUploadWifi", keyLogSwitch);
                } catch (JSONException e) {}
                if (object.length() != 0) {
                    synchronized (keyLogConfig.lock) {
                        keyLogConfig.config = object;
                    }
                }
            }
        } catch (Exception e) {}
    }

    private final void touchConsumer() {
        ((ConsumerTarget) ((ConsumerAdapter) target).delegate).getClass();
    }

    private final void continueSettling() {
        SettleTracker tracker = (SettleTracker) target;
        // The flag is cleared first, so it already reads false during the settleTo call below.
        tracker.settlingPosted = false;
        BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
        DragHelper dragHelper = behavior.M;
        if (dragHelper != null && dragHelper.continueSettling()) {
            tracker.settleTo(tracker.targetState);
        } else if (behavior.L == 2) {
            behavior.D(tracker.targetState);
        }
    }

    private final void resolveHover() {
        v0_2 view = (v0_2) target;
        view.l = null;
        view.drawableStateChanged();
    }

    private final void showSoftInput() {
        widgets.PendingSearchAutoComplete view = (widgets.PendingSearchAutoComplete) target;
        if (view.f) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
            // view.f is cleared after the request, so later runs do nothing until it is set again.
            view.f = false;
        }
    }

    private final void showToolbarMenu() {
        ((Toolbar) target).showOverflowMenu();
    }

    private final void refreshMenu() {
        MenuHost host = (MenuHost) target;
        Window.Callback callback = host.windowCallback;
        Menu menu = host.getMenu();
        MenuModel menuModel;
        if (menu instanceof MenuModel) {
            menuModel = (MenuModel) menu;
        } else {
            menuModel = null;
        }
        // Updates are paused while the menu is cleared and rebuilt, and the finally block resumes
        // them even if a callback throws.
        if (menuModel != null) {
            menuModel.pauseUpdates();
        }
        try {
            menu.clear();
            // If either callback returns false, the menu is cleared so a partly built menu is
            // never shown.
            if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                menu.clear();
            }
        } finally {
            if (menuModel != null) {
                menuModel.resumeUpdates();
            }
        }
    }

    private final void stopMonitor() {
        MonitorHost host = (MonitorHost) target;
        StatusMonitor monitor = host.monitor;
        // Only a started monitor is notified, but pending is cleared in every case.
        if (monitor != null && monitor.started) {
            monitor.notifyEvent(3, 2, null);
        }
        host.pending = false;
    }

    private final void restartBeaconScan() {
        try {
            if (((IBeaconScanCallback) target).scanning) {
                long currentTimeMillis = System.currentTimeMillis();
                IBeaconScanCallback monitor = (IBeaconScanCallback) target;
                if (currentTimeMillis - monitor.lastScanTime > 5000L) {
                    BluetoothBeaconScanner scanner = monitor.scanner;
                    // The scan is only restarted if no result arrived for more than 5 s and a
                    // scanner exists with Bluetooth on.
                    if (scanner.leScanner != null && scanner.isEnabled()) {
                        ((IBeaconScanCallback) target).scanner.getClass();
                        if (BluetoothBeaconScanner.hasScanPermission()) {
                            BluetoothBeaconScanner current = ((IBeaconScanCallback) target).scanner;
                            // The callback is stopped before it is reused, because starting a scan
                            // on a callback that is still active fails.
                            current.leScanner.stopScan(current.scanCallback);
                            ((IBeaconScanCallback) target).scanner.leScanner
                                    .startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                                    ((IBeaconScanCallback) target).scanner.scanCallback);
                            ((IBeaconScanCallback) target).scanner.getClass();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("IBeaconScanCallback", e);
        }
        // Re-checks every 10 s while running, also after an exception above was logged.
        Handler handler = ((IBeaconScanCallback) target).handler;
        if (handler != null && ((IBeaconScanCallback) target).scanning) {
            handler.postDelayed(this, 10000L);
        }
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                {
                    String commonParams = "";
                    CloudConfigRequester requester = (CloudConfigRequester) ((TaskRunnable) target).target;
                    requester.getClass();
                    Logger.info("loccldreqer", "start net request");
                    AmapLocation lastLocation = LocationStatus.lastLocation;
                    double latitude;
                    double longitude;
                    if (lastLocation != null) {
                        latitude = lastLocation.f;
                        longitude = lastLocation.g;
                    } else {
                        latitude = 0.0;
                        longitude = 0.0;
                    }
                    HashMap params = new HashMap<>();
                    params.put("imei", DeviceInfo.getImei());
                    params.put("deviceMac", String.valueOf(0L));
                    params.put("lon", String.valueOf(longitude));
                    params.put("lat", String.valueOf(latitude));
                    params.put("city_code", DeviceInfo.getCityCode());
                    ((BatteryInfoProvider) AppContext.services.batteryInfoProvider()).getClass();
                    TelephonyState telephony = TelephonyState.INSTANCE;
                    params.put("client_network_class", String.valueOf(telephony.getNetworkClass()));
                    String moduleQuery = "&update_mode=2&&module={\"" + CloudConfigRequester.moduleName()
                            + "\":{\"version\":\"123456\",\"csversion\":\"1004\"}}";
                    StringBuilder urlBuilder = new StringBuilder("https://aloc-control-plus.amap.com/aloc/updatable?dversion=12&sver=150&biz=20")
                            .append(moduleQuery);
                    try {
                        StringBuilder paramBuilder = new StringBuilder();
                        paramBuilder.append("model=");
                        paramBuilder.append(DeviceInfo.getModel());
                        paramBuilder.append("&brand=");
                        paramBuilder.append(DeviceInfo.getBrand());
                        paramBuilder.append("&osinfo=");
                        paramBuilder.append("android".concat(DeviceInfo.getOsInfo()));
                        paramBuilder.append("&osVer=");
                        paramBuilder.append(DeviceInfo.getOsVersion());
                        paramBuilder.append("&appName=");
                        paramBuilder.append(DeviceInfo.getAppName());
                        paramBuilder.append("&packageName=");
                        paramBuilder.append(DeviceInfo.getPackageName());
                        paramBuilder.append("&diu=");
                        paramBuilder.append(DeviceInfo.getImei());
                        paramBuilder.append("&imsi=");
                        paramBuilder.append(DeviceInfo.getImsi());
                        paramBuilder.append("&productVerion=");
                        paramBuilder.append(DeviceInfo.getProductVersion());
                        paramBuilder.append("&colVer=");
                        String collectorVersion = DeviceInfo.collectorVersion;
                        paramBuilder.append(collectorVersion == null ? "" : collectorVersion);
                        paramBuilder.append("&utdid=");
                        paramBuilder.append(DeviceInfo.getUtdid());
                        paramBuilder.append("&adiu=");
                        paramBuilder.append(DeviceInfo.getAdiu());
                        paramBuilder.append("&sn=");
                        paramBuilder.append(DeviceInfo.getSerialNumber());
                        paramBuilder.append("&oaid=");
                        paramBuilder.append(DeviceInfo.getOaid());
                        paramBuilder.append("&networkOperator=");
                        ((BatteryInfoProvider) AppContext.services.batteryInfoProvider()).getClass();
                        paramBuilder.append(telephony.getNetworkOperator());
                        paramBuilder.append("&src=");
                        paramBuilder.append(DeviceInfo.getSource());
                        paramBuilder.append("&license=");
                        paramBuilder.append(DeviceInfo.getLicense());
                        paramBuilder.append("&productId=");
                        paramBuilder.append(DeviceInfo.productId);
                        paramBuilder.append("&mapkey=");
                        paramBuilder.append(DeviceInfo.getMapKey());
                        // HashMap iteration order decides the order these pairs are appended in.
                        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                            paramBuilder.append("&");
                            paramBuilder.append((String) entry.getKey());
                            paramBuilder.append("=");
                            paramBuilder.append((String) entry.getValue());
                        }
                        String encoded = URLEncoder.encode(ByteCodec.encode(AppContext.crypto.transform(paramBuilder.toString().getBytes("UTF-8"), 1)), "UTF-8");
                        // If building or encoding the parameters throws, commonParams stays "" and
                        // the request is still sent.
                        commonParams = DeviceInfo.productId == 8 ? encoded + "&sourcefrom=loadrunner_test" : encoded;
                    } catch (Exception e) {}
                    String url = urlBuilder.append("&commonparmeter=" + commonParams).toString();
                    // Result codes logged below: -1 no response, -2 empty body, -3 gunzip failed,
                    // -4 response not parsed, -100 exception. Any other value is the HTTP status,
                    // and 200 means the config was applied.
                    int result;
                    try {
                        RequestParams request = new RequestParams();
                        request.init();
                        request.headers.put("et", "111");
                        request.headers.put("Accept-Encoding", "gzip");
                        request.url = url;
                        request.body = new byte[2];
                        HttpResponse response = AppContext.httpClient().post(request);
                        if (response == null) {
                            result = -1;
                        } else {
                            result = response.statusCode;
                            if (result == 200) {
                                byte[] body = response.body;
                                if (body == null) {
                                    result = -2;
                                } else {
                                    byte[] bytes;
                                    try {
                                        bytes = FileUtils.gunzip(body);
                                    } catch (Exception e) {
                                        Logger.errorWithMessage(e, "loccldreqer", "gzip error");
                                        bytes = null;
                                    }
                                    if (bytes == null) {
                                        result = -3;
                                    } else {
                                        Charset charset = StandardCharsets.UTF_8;
                                        JSONObject object = CloudConfigRequester.parseResponse(new String(bytes, charset).intern());
                                        if (object == null) {
                                            result = -4;
                                        } else {
                                            app.task.ConfigStore config = CloudSettings.config;
                                            config.update(object);
                                            if (requester.intervalMillis > 0L) {
                                                // The interval is only replaced once it is already
                                                // positive. The config value "p" defaults to 3 hours
                                                // (10800000 ms) and is raised to at least 5 minutes,
                                                // so p = 60000 gives 300000.
                                                requester.intervalMillis = Math.max(300000L, config.getLong(10800000L, "p"));
                                            }
                                            result = 200;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Logger.error("loccldreqer", e);
                        result = -100;
                    }
                    Logger.verbose("loccldreqer", "cloud update:" + result);
                    return;
                }
            case 1:
                {
                    // The request runs off this thread. The new task wraps this runnable, which is
                    // why case 0 reads the requester from target.target.
                    BackgroundExecutor.execute(new TaskRunnable(this, 0));
                    CloudConfigRequester requester = (CloudConfigRequester) target;
                    long interval = requester.intervalMillis;
                    if (requester.running && interval > 0L) {
                        // Pending copies are removed first, so at most one request task stays
                        // queued. With interval 0 or running false, nothing is rescheduled.
                        requester.handler.removeCallbacks(requester.requestTask);
                        requester.handler.postDelayed(interval, requester.requestTask);
                    }
                    return;
                }
            case 2:
                {
                    StatusMonitor monitor = (StatusMonitor) target;
                    if (monitor.running) {
                        boolean fastMode = monitor.fastMode;
                        // The step matches the repost delay below (1 s or 5 s). fastMode is read
                        // again when reposting, so a mode change in between alters the delay but
                        // not this step.
                        int step = fastMode ? 1 : 5;
                        int elapsed = monitor.elapsedSeconds + step;
                        monitor.elapsedSeconds = elapsed;
                        int eventCode;
                        if (fastMode) {
                            eventCode = 100780;
                        } else {
                            eventCode = 100790;
                        }
                        // Buckets by elapsed seconds: below 2 adds 1, below 5 adds 2, below 30
                        // adds 3, below 60 adds 4, and otherwise adds 5. The first slow-mode tick
                        // has elapsed 5, giving 100790 + 3 = 100793.
                        if (elapsed < 2) {
                            eventCode++;
                        } else if (elapsed < 5) {
                            eventCode += 2;
                        } else if (elapsed < 30) {
                            eventCode += 3;
                        } else if (elapsed < 60) {
                            eventCode += 4;
                        } else {
                            eventCode += 5;
                        }
                        EventReporter2.report(eventCode);
                        TaggedHolder handler = monitor.handler;
                        if (handler != null) {
                            TaskRunnable tickTask = monitor.tickTask;
                            handler.postDelayed(monitor.fastMode ? 1000L : 5000L, tickTask);
                        }
                    }
                    return;
                }
            case 3:
                Logger.info("FenceLoader", "run task" + ((FenceLoader) target).state);
                try {
                    // Nothing is loaded or downloaded until a first location exists.
                    if (((FenceLoader) target).firstLocation == null) {
                        Logger.warn("FenceLoader", "no first loc");
                    } else {
                        FenceLoader loader = (FenceLoader) target;
                        // In city mode the file name is prefixed with the city code. The fence is
                        // only reloaded if the file exists and the stored content is non-empty.
                        boolean hasContent = !FileUtils.isEmpty(loader.readContent(loader.isCityMode() ? DeviceInfo.getCityCode().concat("fence.blds") : "fence.blds"));
                        File fenceFile = loader.fenceFile;
                        if (fenceFile != null && fenceFile.exists() && hasContent) {
                            FenceLoader reloader = (FenceLoader) target;
                            reloader.loadFence(reloader.fenceFile);
                        }
                        FenceLoader downloader = (FenceLoader) target;
                        // The download starts at most once per loader. In city mode it also needs
                        // a city code that is non-empty and not "0".
                        if ((!downloader.isCityMode() || !FileUtils.isEmpty(DeviceInfo.getCityCode()) && !"0".equals(DeviceInfo.getCityCode())) && !downloader.downloadStarted) {
                            downloader.downloadStarted = true;
                            String cityCode = downloader.isCityMode() ? DeviceInfo.getCityCode() : "";
                            synchronized (downloader) {
                                TaggedHolder handler = downloader.handler;
                                if (handler != null) {
                                    handler.post(new IndexedTask(downloader, cityCode, "fence.blds", 1));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error("FenceLoader", e);
                }
                return;
            case 4:
                {
                    EstimatorCache cache = (EstimatorCache) target;
                    if (cache.running) {
                        if (cache.dirty) {
                            synchronized (cache) {
                                try {
                                    // With maxCount ≤ 0, pruning is skipped entirely, but the
                                    // entries are still written out below.
                                    if (cache.maxCount() > 0) {
                                        cache.entries.size();
                                        // Age pruning only runs for a positive timeout. Removal
                                        // goes through the iterator so the map can be changed
                                        // during iteration.
                                        if (cache.timeoutMillis() > 0L) {
                                            AppContext.clock.getClass();
                                            long currentTimeMillis = System.currentTimeMillis();
                                            Iterator iterator = cache.entries.entrySet().iterator();
                                            while (iterator.hasNext()) {
                                                Map.Entry entry = (Map.Entry) iterator.next();
                                                if (currentTimeMillis - ((EstimatorEntry) cache.entries.get(entry.getKey())).updateTime > cache.timeoutMillis()) {
                                                    iterator.remove();
                                                }
                                            }
                                        }
                                        int size = cache.entries.size();
                                        if (size > cache.maxCount()) {
                                            try {
                                                Set keys = ((AbstractMap) cache.entries).keySet();
                                                ArrayList sortedKeys = new ArrayList<>(keys);
                                                Collections.sort(sortedKeys, new OrderComparator(cache, 0));
                                                // Keeps the first maxCount keys in comparator order
                                                // and removes the rest. With maxCount 100 and 130
                                                // entries, 30 are removed and 30 is logged.
                                                for (int index = cache.maxCount(); index < sortedKeys.size(); index++) {
                                                    cache.entries.remove(sortedKeys.get(index));
                                                }
                                                Logger.info(cache.tag, "del estimator surpass num:" + (size - cache.entries.size()));
                                            } catch (Exception e) {
                                                Logger.error(cache.tag, e);
                                            }
                                        }
                                    }
                                    StringBuilder builder = new StringBuilder();
                                    for (Map.Entry entry : (Set<Map.Entry>) cache.entries.entrySet()) {
                                        // Each line is key,value,count,updateTime and is encoded
                                        // separately, one entry per line.
                                        builder.append(LineCodec.encode((String) entry.getKey() + ","
                                                + ((EstimatorEntry) entry.getValue()).value + "," + ((EstimatorEntry) entry.getValue()).count
                                                + "," + ((EstimatorEntry) entry.getValue()).updateTime) + "\n");
                                    }
                                    String content = builder.toString();
                                    if (!FileUtils.isEmpty(content)) {
                                        FileUtils.writeText(cache.file, content);
                                    }
                                } catch (Exception e) {
                                    Logger.error(cache.tag, e);
                                }
                            }
                            ((EstimatorCache) target).dirty = false;
                        }
                        EstimatorCache owner = (EstimatorCache) target;
                        TaggedHolder handler = owner.handler;
                        if (handler != null) {
                            handler.postDelayed(60000L, owner.saveTask);
                        }
                    }
                    return;
                }
            case 5:
                try {
                    ((CollectionTask) target).manager.workerThread.quit();
                } catch (Throwable e) {
                    Logger.error("CollectionManager", e);
                }
                return;
            case 6:
                {
                    ComposeHostView view = (ComposeHostView) target;
                    // Removes any other pending copy of this runnable before handling the last
                    // event.
                    view.removeCallbacks(this);
                    MotionEvent event = view.previousMotionEvent;
                    if (event != null) {
                        int wasMouseEvent = event.getToolType(0) == 3 ? 1 : 0;
                        int actionMasked = event.getActionMasked();
                        // Tool type 3 is a mouse. For a mouse, nothing is resent after ACTION_UP
                        // or ACTION_HOVER_EXIT, and for other tools only ACTION_UP stops it. Hover
                        // enter or move (9, 7) is resent as ACTION_HOVER_MOVE, and anything else
                        // as ACTION_MOVE.
                        if (wasMouseEvent != 0 ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                            int newAction = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                            ComposeHostView host = (ComposeHostView) target;
                            host.sendSimulatedEvent(event, newAction, host.relayoutTime, false);
                        }
                    }
                    return;
                }
            case 7:
                {
                    ProcessInfo.INSTANCE.mark("nllt");
                    ((LocationController) target).reportEvent(100098);
                    LocationController controller = (LocationController) target;
                    LocationSession session = controller.session;
                    if (session != null) {
                        WifiScanState scanState = session.scanState;
                        if (scanState != null) {
                            ScanResultInfo lastResult = scanState.lastResult;
                            String requestId = String.valueOf(controller.requestId);
                            // Assumes the scan state always has a lastResult. The request id is
                            // stored as its message.
                            lastResult.code = 6;
                            lastResult.message = requestId;
                        }
                    }
                    ((LocationController) target).lock.readLock().lock();
                    try {
                        if (((LocationController) target).listener != null) {
                            ((LocationController) target).listener.onStateChanged(2);
                        }
                    } finally {
                        ((LocationController) target).lock.readLock().unlock();
                    }
                    return;
                }
            case 8:
                notifyGnssMonitor();
                return;
            case 9:
                checkLocationStatus();
                return;
            case 10:
                runAutoScroll();
                return;
            case 11:
                saveLocationHistory();
                return;
            case 12:
                ((DragHelper) target).setDragState(0);
                return;
            case 13:
                resetScanThrottle();
                return;
            case 14:
                notifyLocationTask();
                return;
            case 15:
                runUpload();
                return;
            case 16:
                collectSignals();
                return;
            case 17:
                updateCellInfo();
                return;
            case 18:
                updateDeviceValue();
                return;
            case 19:
                runTrace();
                return;
            case 20:
                updateTraceSwitches();
                return;
            case 21:
                touchConsumer();
                return;
            case 22:
                continueSettling();
                return;
            case 23:
                resolveHover();
                return;
            case 24:
                showSoftInput();
                return;
            case 25:
                showToolbarMenu();
                return;
            case 26:
                refreshMenu();
                return;
            case 27:
                stopMonitor();
                return;
            case 28:
                restartBeaconScan();
                return;
            // Every caseId outside 0 to 28 ends up here and treats target as a CellInfoReader.
            default:
                {
                    CellInfoReader manager = (CellInfoReader) target;
                    manager.phoneListener = new CellStateListener(manager);
                    return;
                }
        }
    }
}
