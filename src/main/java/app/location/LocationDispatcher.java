/*
 * Adapts one location-receiver callback interface to five owners: each constructor fixes kind and
 * owner, and every callback switches on kind and casts owner to the matching manager type. Kind 0
 * keeps a bounded history of GPS fixes, and kind 1 bundles a GPS fix with current Wi-Fi and cell
 * readings for the signal collector. Kind 2 caches fixes in LocationState and forwards them to the
 * main manager's listener, and kind 3 hands everything to ProviderLocationManager. Kind 4 forwards
 * to the outdoor manager and also ranks fix sources, runs a shared jump filter and reschedules a
 * timeout.
 */
package app.location;

import android.os.SystemClock;

import core.EventReporter2;
import core.AppContext;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

import app.gnss2.LocationJumpFilter;
import app.gnss2.GnssSingleton;
import app.gnss2.GnssListener;
import app.location.track.LocationBatch;
import app.provider.ScanResultProvider;
import app.provider.TelephonyProvider;
import app.provider.DimProvider;
import listener.LocationReceiver;
import util.CoroutineUtils;
import history.LocationHistory;
import record.LocationRecord;
import signal.SignalCollector;
import primary.MainLocationManager;
import location.manager.ProviderLocationManager;
import location.manager.GllTimeoutWatcher;
import outdoor.OutdoorLocationManager;
import snapshot.WifiSnapshot;
import locate.state.LocationState;
import extra.AmapLocationExtra;
import app.deviceinfo.DeviceInfo;
import app.location.config.ProfileUi;
import iod.registry.LocationUtils;
import maps.loader.MapsSupport;

public final class LocationDispatcher extends LocationReceiver {
    /**
     * Set only by the constructors, to a value from 0 to 4; it must match the owner's type,
     * because callbacks cast owner without checking.
     */
    public final int kind;
    public final Object owner;

    /**
     * Kind 3: each callback delegates to the provider manager's dispatch methods.
     */
    public LocationDispatcher(ProviderLocationManager providerLocationManager) {
        super("GnssLocationManager");
        this.kind = 3;
        this.owner = providerLocationManager;
    }

    /**
     * Kind 4 is handled by the default branch of most switches and by an explicit case in
     * onSubLocationReport.
     */
    public LocationDispatcher(OutdoorLocationManager outdoorLocationManager) {
        super();
        this.kind = 4;
        this.owner = outdoorLocationManager;
    }

    public LocationDispatcher(MainLocationManager mainLocationManager) {
        super("alocmain");
        this.kind = 2;
        this.owner = mainLocationManager;
    }

    public LocationDispatcher(SignalCollector signalCollector) {
        super("collection");
        this.kind = 1;
        this.owner = signalCollector;
    }

    public LocationDispatcher(NlHistoryOwner nlHistoryOwner) {
        super("nl-history");
        this.kind = 0;
        this.owner = nlHistoryOwner;
    }

    @Override
    public final void onLocationChanged(final AmapLocation location) {
        boolean ready = false;
        int type;
        switch (this.kind) {
            case 0:
                // History is touched only for a fix whose field a is "gps" and whose field c is
                // not 768, while CoroutineUtils.locationMode is 2 and isLocationDim reports false.
                if (location != null && "gps".equals(location.a) && location.c != 768 && CoroutineUtils.locationMode == 2 && !AppContext.providers.dimProvider().isLocationDim()) {
                    LocationHistory history = ((NlHistoryOwner) this.owner).history;
                    LocationRecord point = new LocationRecord();
                    point.time = location.d_3;
                    // Coordinates are stored as rounded integers in units of 1e-7: 116.3975
                    // becomes 1163975000, and even 180 gives 1800000000, which still fits an int.
                    point.lng = (int) Math.round(location.g * 1.0E7d);
                    point.lat = (int) Math.round(location.f * 1.0E7d);
                    point.accuracy = Math.round(location.k);
                    point.source = 1;
                    point.mask = 63;
                    point.reserved = 0;
                    // The scan counts the records with source 1 and keeps the oldest and newest of
                    // them; records from other sources count toward neither the cap nor the
                    // spacing test.
                    LinkedList list = history.records;
                    int t = 0;
                    LocationRecord first = null;
                    LocationRecord last = null;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        LocationRecord item = (LocationRecord) it.next();
                        if (item.source == 1) {
                            if (first == null) {
                                first = item;
                            }
                            t++;
                            last = item;
                        }
                    }
                    // A point is kept when no source-1 record exists yet, when it comes at least
                    // retryDelay*1000 time units after the newest one (retryDelay 10 needs a gap
                    // of 10000), or when its distance from that record is not below defaultLimit;
                    // the negated comparison also keeps a point whose distance is NaN.
                    boolean insert = false;
                    if (last == null) {
                        insert = true;
                    } else {
                        long timeGap = point.time - last.time;
                        if (timeGap >= ProfileUi.retryDelay * 1000L) {
                            insert = true;
                        } else if (!(LocationUtils.distance(((double) point.lat) / 1.0E7d, ((double) point.lng) / 1.0E7d, ((double) last.lat) / 1.0E7d, ((double) last.lng) / 1.0E7d) < ProfileUi.defaultLimit)) {
                            insert = true;
                        }
                    }
                    // Whether or not the point is added, the owner's lastGpsLocation is replaced
                    // with this fix before returning.
                    if (insert) {
                        // Two caps apply in order: the oldest source-1 record is removed once
                        // their count reaches maxRetries, then the head of the whole list is
                        // removed once the list holds pageSize entries. With maxRetries 5 and five
                        // such records, one is dropped and the new point brings the count back to
                        // five.
                        if (t >= ProfileUi.maxRetries) {
                            list.remove(first);
                        }
                        if (list.size() >= ProfileUi.pageSize) {
                            list.removeFirst();
                        }
                        list.add(point);
                        // Marks the history as modified after each accepted point.
                        history.changed = true;
                    }
                    ((NlHistoryOwner) this.owner).lastGpsLocation = location;
                    return;
                } else {
                    return;
                }
            case 1:
                // Only GPS fixes reach the collector, and only after the collector has started.
                if (location != null && "gps".equals(location.a) && ((SignalCollector) this.owner).started) {
                    boolean phone;
                    boolean agps;
                    if (CoroutineUtils.locationMode == 1) {
                        phone = true;
                    } else {
                        phone = false;
                    }
                    boolean locationDim = DimProvider.instance.isLocationDim();
                    // Collection is skipped when locationMode is 1, when field c is 768, or when
                    // isLocationDim reports true.
                    if (!phone && location.c != 768 && !locationDim) {
                        try {
                            if ("gps".equalsIgnoreCase(location.a)) {
                                agps = true;
                            } else {
                                agps = false;
                            }
                            // Field f must lie strictly between -90 and 90 and field g strictly
                            // between -180 and 180; a value exactly on a bound is dropped.
                            if (agps && location.f > -90.0d && location.f < 90.0d && location.g > -180.0d && location.g < 180.0d) {
                                // Each accepted fix cancels and reposts the collector's timeout
                                // task 30000 ms ahead, so the task runs only after 30 s without
                                // such a fix.
                                if (((SignalCollector) this.owner).handler != null) {
                                    ((SignalCollector) this.owner).handler.removeCallback(((SignalCollector) this.owner).timeoutTask);
                                    ((SignalCollector) this.owner).handler.postTaskDelayed(30000, ((SignalCollector) this.owner).timeoutTask);
                                }
                                SignalCollector.onGpsLocation((SignalCollector) this.owner);
                                if (((SignalCollector) this.owner).listener != null) {
                                    // A single Wi-Fi snapshot supplies both the list and its time,
                                    // so items and lastTime match; firstTime comes from the
                                    // collector's scanTime instead.
                                    final WifiSnapshot wifiSnapshot = ((SignalCollector) this.owner).wifiCollector.snapshot();
                                    LocationBatch locationChangedInfoWrapper = new LocationBatch();
                                    locationChangedInfoWrapper.location = location;
                                    locationChangedInfoWrapper.items = (ArrayList) wifiSnapshot.wifiList;
                                    locationChangedInfoWrapper.firstTime = ((SignalCollector) this.owner).wifiCollector.scanTime;
                                    ScanResultProvider scanResultProvider = ScanResultProvider.instance;
                                    // The batch counts as ready when Wi-Fi is on, or when Wi-Fi is
                                    // off but scanning is still always available.
                                    if (!scanResultProvider.isWifiEnabled()) {
                                        if (scanResultProvider.isScanAlwaysAvailable()) {
                                            ready = true;
                                        }
                                    } else {
                                        ready = true;
                                    }
                                    locationChangedInfoWrapper.ready = ready;
                                    locationChangedInfoWrapper.lastTime = wifiSnapshot.time;
                                    TelephonyProvider telephonyProvider = TelephonyProvider.instance;
                                    locationChangedInfoWrapper.flags = (byte) telephonyProvider.signalLevel();
                                    locationChangedInfoWrapper.label = telephonyProvider.operatorName();
                                    locationChangedInfoWrapper.entries = ((SignalCollector) this.owner).cellCollector.cells();
                                    locationChangedInfoWrapper.active = ((SignalCollector) this.owner).cellCollector.active;
                                    ((SignalCollector) this.owner).listener.onLocation(location, locationChangedInfoWrapper);
                                }
                            }
                        } catch (Throwable throwable) {
                            // Any failure while building the batch is logged, and the listener
                            // then receives nothing for that fix.
                            MapsSupport.logErrorException("SignalWrapper", throwable);
                        }
                    }
                }
                return;
            case 2:
                // A null fix is ignored. Otherwise the fix marks the manager as having received
                // one and becomes LocationState.cachedLocation; only "gps" fixes also replace
                // cachedFix.
                if (location != null) {
                    ((MainLocationManager) this.owner).received = true;
                    LocationState.cachedLocation = location;
                    if ("gps".equals(location.a)) {
                        LocationState.cachedFix = location;
                    }
                    if (((MainLocationManager) this.owner).listener != null) {
                        ((MainLocationManager) this.owner).listener.onLocationChanged(location);
                    }
                    EventReporter2.report(100767);
                    // The sink gets a toLogString rendering as bytes, while the info log below
                    // uses MainLocationManager.describe.
                    byte[] bytes = ("get main-loc callback:" + LocationUtils.toLogString(location, "")).getBytes();
                    if (EventReporter2.sink != null) {
                        EventReporter2.sink.reportLimited(110123, 60000, bytes);
                    }
                    MapsSupport.logInfo("alocmain", "get main-loc callback:" + MainLocationManager.describe((MainLocationManager) this.owner, location));
                    return;
                }
                return;
            // Codes passed to dispatch in this class are 1 for a fix, 3 for provider enabled and 4
            // for provider disabled; status goes through dispatchStatus instead.
            case 3:
                ((ProviderLocationManager) this.owner).dispatch(1, location);
                if (((ProviderLocationManager) this.owner).timeoutWatcher != null) {
                    final GllTimeoutWatcher gll = ((ProviderLocationManager) this.owner).timeoutWatcher;
                    gll.lastFix = SystemClock.elapsedRealtime();
                    // A restart at 10000 and a fix at 11500 give 1500, which is under 2000, so the
                    // event is reported; a fix at 12500 is not reported.
                    if (gll.lastFix - gll.lastRestart < 2000) {
                        EventReporter2.report(100770);
                        return;
                    }
                    return;
                }
                return;
            default:
                // When AmapLocation.h rejects the fix, only a warning is logged and none of the
                // outdoor handling below runs.
                if (AmapLocation.h(location)) {
                    GnssListener gnssListener = (GnssListener) GnssSingleton.getInstance().data;
                    if (gnssListener != null) {
                        // The GNSS singleton's listener, when set, receives every fix that passes
                        // h, before the outdoor manager's own forwarding.
                        gnssListener.onLocationUpdate(location);
                    }
                    CopyOnWriteArraySet listeners = LocationState.listeners;
                    if (((OutdoorLocationManager) this.owner).forwarding) {
                        ((OutdoorLocationManager) this.owner).listener.onLocationChanged(location);
                    }
                    // Event reporting needs a "gps" fix with field b equal to 0 while forwarding
                    // is on; cmdFlag picks between two event ids, and scene 5 adds a second report
                    // from another pair.
                    if (!(location == null || !"gps".equals(location.a) || location.b != 0 || !((OutdoorLocationManager) this.owner).forwarding)) {
                        if (LocationState.cmdFlag) {
                            type = 102214;
                        } else {
                            type = 102209;
                        }
                        EventReporter2.report(type);
                        if (LocationState.sceneId == 5) {
                            if (LocationState.cmdFlag) {
                                type = 102314;
                            } else {
                                type = 102309;
                            }
                            EventReporter2.report(type);
                        }
                    }
                    // Only gps, network and indoor fixes are ranked, filtered and used to reset
                    // the timeout; fixes from other providers fall through to the return.
                    if ("gps".equals(location.a) || "network".equals(location.a) || "indoor".equals(location.a)) {
                        // Ranks each fix by source: indoor is Integer.MAX_VALUE and gps is 5;
                        // extended fixes map source types 1, 2, 3 and 4 to 4, 1, 2 and 3, and
                        // anything else ranks 0. bestQuality only rises, so a network fix of
                        // source type 3 (rank 2) after a gps fix leaves it at 5; once an indoor
                        // fix sets it to MAX_VALUE, ranking stops.
                        if (((OutdoorLocationManager) this.owner).bestQuality != Integer.MAX_VALUE) {
                            if ("indoor".equals(location.a)) {
                                type = Integer.MAX_VALUE;
                            } else if ("gps".equals(location.a)) {
                                type = 5;
                            } else if (location instanceof AmapLocationExtra) {
                                switch (((AmapLocationExtra) location).getSourceType()) {
                                    case 1:
                                        type = 4;
                                        break;
                                    case 2:
                                        type = 1;
                                        break;
                                    case 3:
                                        type = 2;
                                        break;
                                    case 4:
                                        type = 3;
                                        break;
                                    default:
                                        type = 0;
                                        break;
                                }
                            } else {
                                type = 0;
                                MapsSupport.logWarning("locprovider", "unknow provider " + location.a);
                            }
                            if (((OutdoorLocationManager) this.owner).bestQuality < type) {
                                ((OutdoorLocationManager) this.owner).bestQuality = type;
                            }
                        }
                        // The shared filter is created lazily, with double-checked locking on
                        // LocationJumpFilter.lock, and starts with a GnssSingleton holding an
                        // empty LinkedList.
                        if (LocationJumpFilter.instance == null) {
                            synchronized (LocationJumpFilter.lock) {
                                if (LocationJumpFilter.instance == null) {
                                    LocationJumpFilter jumpFilter = new LocationJumpFilter();
                                    GnssSingleton store = new GnssSingleton();
                                    store.data = new LinkedList<>();
                                    jumpFilter.store = store;
                                    LocationJumpFilter.instance = jumpFilter;
                                }
                            }
                        }
                        LocationJumpFilter filter = LocationJumpFilter.instance;
                        // All dispatchers share one filter instance, so its anchor and candidate
                        // are updated under that instance's monitor.
                        synchronized (filter) {
                            // anchor holds the last accepted fix, and candidate holds a fix that
                            // moved too far from it and is waiting for the next fix; break check
                            // leaves the block once a jump is settled.
                            check: {
                                try {
                                    location.i("jumpTime", location.d_3);
                                    AmapLocation anchor = filter.anchor;
                                    if (anchor == null) {
                                        filter.anchor = location;
                                    } else {
                                        AmapLocation candidate = filter.candidate;
                                        AmapLocation reference;
                                        if (candidate != null) {
                                            reference = candidate;
                                        } else {
                                            reference = anchor;
                                        }
                                        // Positions are compared on a truncated 1e-7 grid against
                                        // the candidate if one exists, otherwise against the
                                        // anchor; an identical position only refreshes the
                                        // reference's jumpTime.
                                        int refLat = (int) (reference.f * 1E07);
                                        int refLng = (int) (reference.g * 1E07);
                                        int newLat = (int) (location.f * 1E07);
                                        int newLng = (int) (location.g * 1E07);
                                        if (refLat == newLat && refLng == newLng) {
                                            reference.i("jumpTime", location.d_3);
                                        } else {
                                            // With a candidate pending, isConfirmedJump over
                                            // anchor, candidate and the new fix decides the
                                            // outcome. If it returns true, an event for the
                                            // candidate's jumpType is sent, the jump is reported,
                                            // the new fix becomes the anchor and the candidate is
                                            // dropped. If it returns false, the candidate is
                                            // promoted to anchor and the new fix is tested against
                                            // it below.
                                            if (candidate != null) {
                                                if (LocationJumpFilter.isConfirmedJump(anchor, candidate, location)) {
                                                    switch (LocationJumpFilter.jumpType(filter.candidate)) {
                                                        case 1:
                                                            EventReporter2.report(100200);
                                                            break;
                                                        case 2:
                                                            EventReporter2.report(100201);
                                                            break;
                                                        case 3:
                                                            EventReporter2.report(100202);
                                                            break;
                                                        case 4:
                                                            EventReporter2.report(100203);
                                                            break;
                                                        case 5:
                                                            EventReporter2.report(100204);
                                                            break;
                                                        case 6:
                                                            EventReporter2.report(100205);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    filter.reportJump(filter.candidate, location);
                                                    filter.anchor = location;
                                                    filter.candidate = null;
                                                    break check;
                                                }
                                                filter.anchor = filter.candidate;
                                                filter.candidate = null;
                                            }
                                            // A fix that isJump flags against the anchor becomes
                                            // the candidate and is reported; otherwise the fix
                                            // simply replaces the anchor.
                                            if (LocationJumpFilter.isJump(filter.anchor, location)) {
                                                filter.candidate = location;
                                                filter.reportJump(filter.anchor, location);
                                            } else {
                                                filter.anchor = location;
                                            }
                                        }
                                    }
                                } catch (Exception e) {}
                            }
                        }
                        // While the manager's timeout is enabled, each ranked fix moves its
                        // timeout task to 20000 ms from now.
                        if (((OutdoorLocationManager) this.owner).timeoutEnabled) {
                            ((OutdoorLocationManager) this.owner).handler.removeCallback(((OutdoorLocationManager) this.owner).timeoutTask);
                            ((OutdoorLocationManager) this.owner).handler.postTaskDelayed(20000, ((OutdoorLocationManager) this.owner).timeoutTask);
                            return;
                        }
                        return;
                    }
                    return;
                }
                MapsSupport.logWarning("locprovider", "outdoor loc is null");
                return;
        }
    }

    /**
     * Kinds 0 and 1 ignore provider changes. Kind 2 forwards to its listener when one is set, and
     * kind 3 dispatches code 4. Kind 4 forwards while forwarding is on and always reports the
     * provider name as event data.
     */
    @Override
    public final void onProviderDisabled(String s) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                if (((MainLocationManager) this.owner).listener != null) {
                    ((MainLocationManager) this.owner).listener.onProviderDisabled(s);
                    return;
                }
                return;
            case 3:
                ((ProviderLocationManager) this.owner).dispatch(4, s);
                return;
            default:
                if (((OutdoorLocationManager) this.owner).forwarding) {
                    ((OutdoorLocationManager) this.owner).listener.onProviderDisabled(s);
                }
                EventReporter2.reportData(110146, ("provider disable:" + s).getBytes());
                return;
        }
    }

    /**
     * Mirrors onProviderDisabled, with dispatch code 3 and its own event id.
     */
    @Override
    public final void onProviderEnabled(String s) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                if (((MainLocationManager) this.owner).listener != null) {
                    ((MainLocationManager) this.owner).listener.onProviderEnabled(s);
                    return;
                }
                return;
            case 3:
                ((ProviderLocationManager) this.owner).dispatch(3, s);
                return;
            default:
                if (((OutdoorLocationManager) this.owner).forwarding) {
                    ((OutdoorLocationManager) this.owner).listener.onProviderEnabled(s);
                }
                EventReporter2.reportData(110145, ("provider enable:" + s).getBytes());
                return;
        }
    }

    /**
     * Kind 3 passes the satellite count through dispatchStatus with fixed arguments 2 and 0; kinds
     * 2 and 4 forward the status unchanged, and kinds 0 and 1 drop it.
     */
    @Override
    public final void onStatusChanged(String s, int satCount) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                if (((MainLocationManager) this.owner).listener != null) {
                    ((MainLocationManager) this.owner).listener.onStatusChanged(s, satCount);
                    return;
                }
                return;
            case 3:
                ((ProviderLocationManager) this.owner).dispatchStatus(s, 2, satCount, 0);
                return;
            default:
                if (((OutdoorLocationManager) this.owner).forwarding) {
                    ((OutdoorLocationManager) this.owner).listener.onStatusChanged(s, satCount);
                    return;
                }
                return;
        }
    }

    /**
     * Only kinds 2 and 4 handle sub-locations; kinds 0, 1 and 3 fall through to the superclass.
     */
    @Override
    public void onSubLocationReport(AmapLocation amapLoc) {
        switch (this.kind) {
            case 2:
                if (amapLoc != null) {
                    if (((MainLocationManager) this.owner).listener != null) {
                        // When DeviceInfo.productId is 0, the sub-location is delivered as an
                        // ordinary location change; otherwise it keeps its own callback. The log
                        // line is written whether or not a listener exists.
                        if (DeviceInfo.productId == 0) {
                            ((MainLocationManager) this.owner).listener.onLocationChanged(amapLoc);
                        } else {
                            ((MainLocationManager) this.owner).listener.onSubLocationReport(amapLoc);
                        }
                    }
                    MapsSupport.logInfo("alocmain", "get sub-loc callback:" + MainLocationManager.describe((MainLocationManager) this.owner, amapLoc));
                    return;
                }
                return;
            case 4:
                if (((OutdoorLocationManager) this.owner).forwarding) {
                    ((OutdoorLocationManager) this.owner).listener.onSubLocationReport(amapLoc);
                    return;
                }
                return;
            default:
                super.onSubLocationReport(amapLoc);
                return;
        }
    }
}
