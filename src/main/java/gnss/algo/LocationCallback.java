/*
 * Serves as a single timed location callback whose constructor picks both the value given to
 * TimedCallback and the owner-specific branch onResult runs. Kind 0 stores a satellite fix in the
 * session's algorithm manager and forwards it to the cell callback. Kind 1 records the
 * restrictor's last fix and its time. Kind 2 counts the fix and forwards it to IodDiscern. Kind 3
 * adjusts the GPS controller's cache interval from the distance to the cached fix. Kind 4 stores
 * and reports the indoor helper's last network fix. Kind 5 runs network fixes through a jitter
 * filter that may report the last accepted fix instead, then caches, dispatches and counts the
 * result.
 */
package gnss.algo;

import android.os.SystemClock;

import app.ime.TaggedHolder;

import app.tasks.DispatchTask;

import app.gnss2.GnssListener;
import app.gnss2.GnssSingleton;
import app.gnss2.IodDiscern;
import app.gnss2.IodSnapshot;

import app.gps.GpsLocationController;
import app.gps.IndoorGnssHelper;

import app.location.filter.FilterConfig;

import b2.AppContext;
import b2.EventReporter2;

import com.amap.location.support.bean.location.AmapLocation;

import iod.registry.StringUtils;

import locate.state.LocationState;

import location.cache.LocationCache;

import maps.loader.MapsSupport;

import s3.NetLocManager;

import S4.TimedCallback;

import w4.AmapLocationExtra;

public final class LocationCallback extends TimedCallback {
    /**
     * Selects the onResult branch. Note that IndoorGnssHelper gets kind 4 and
     * GpsLocationController gets kind 3, which is not the order the constructors appear in.
     */
    public final int kind;
    /**
     * Its type follows from kind, and each branch casts it back to that type.
     */
    public final Object owner;

    public LocationCallback(LocationSession session) {
        super(64);
        this.kind = 0;
        this.owner = session;
    }

    public LocationCallback(RestrictorConfig config) {
        super(8);
        this.kind = 1;
        this.owner = config;
    }

    public LocationCallback(IodDiscern discern) {
        super(32);
        this.kind = 2;
        this.owner = discern;
    }

    public LocationCallback(IndoorGnssHelper indoorHelper) {
        super(256);
        this.kind = 4;
        this.owner = indoorHelper;
    }

    public LocationCallback(GpsLocationController gpsController) {
        super(2);
        this.kind = 3;
        this.owner = gpsController;
    }

    public LocationCallback(NetLocManager netLocManager) {
        super(1);
        this.kind = 5;
        this.owner = netLocManager;
    }

    @Override
    public final void onResult(AmapLocationExtra location) {
        AmapLocationExtra amapLocationExtra = location;
        switch (this.kind) {
            case 0:
                // Only fixes for which q() is true are kept. The fix's d_3 is then overwritten
                // with the wall-clock time it was received.
                if (location != null && location.q()) {
                    GnssAlgoManager gnssAlgoManager = ((LocationSession) this.owner).callback;
                    if (gnssAlgoManager != null) {
                        gnssAlgoManager.gnssLocation = location;
                        AppContext.f.getClass();
                        location.d_3 = System.currentTimeMillis();
                        CellInfoCallback cellInfoCallback = gnssAlgoManager.sensorState;
                        if (cellInfoCallback != null) {
                            TaggedHolder taggedHolder = cellInfoCallback.f;
                            if (taggedHolder != null) {
                                // The fix is handed on as a posted task, not processed in this
                                // call.
                                taggedHolder.postTask(new DispatchTask(2, cellInfoCallback, location, false));
                            }
                        }
                    }
                }
                break;
            case 1:
                if (location != null && location.q()) {
                    RestrictorConfig restrictorConfig = (RestrictorConfig) this.owner;
                    restrictorConfig.lastLocation = location;
                    AppContext.f.getClass();
                    // This uses elapsedRealtime, not wall-clock time, so lastUpdate is only
                    // comparable with other elapsedRealtime readings.
                    restrictorConfig.lastUpdate = SystemClock.elapsedRealtime();
                }
                break;
            case 2:
                if (location != null) {
                    // Event 100824 counts every non-null fix, and 100825 counts those whose n() is
                    // 1. IodDiscern.a is called even for null.
                    EventReporter2.i(100824);
                    if (location.n() == 1) {
                        EventReporter2.i(100825);
                    }
                }
                ((IodDiscern) this.owner).a(location, false);
                break;
            case 3: {
                GnssSingleton gnssSingleton = GnssSingleton.getInstance();
                GnssListener gnssListener = (GnssListener) gnssSingleton.data;
                if (gnssListener != null) {
                    // The listener is told first, even when location is null.
                    gnssListener.a(location, true);
                }
                AmapLocation cachedFix = LocationState.cachedFix;
                if (cachedFix != null && location != null) {
                    double distance = StringUtils.g(cachedFix.f, cachedFix.g, location.f, location.g);
                    GpsLocationController gpsController = (GpsLocationController) this.owner;
                    // The distance is truncated to an int. For example, 62.7 is stored as 62; if
                    // rtkBackgroundIntervalMs is 50, the next test switches gpsCacheIntervalMs to
                    // rtkForegroundIntervalMs. Below the threshold, the interval returns to
                    // cacheIntervalMs and the stored distance is reset to 0.
                    gpsController.cacheDistance = (int) distance;
                    int cacheDistance = gpsController.cacheDistance;
                    if (cacheDistance >= gpsController.rtkBackgroundIntervalMs) {
                        gpsController.gpsCacheIntervalMs = gpsController.rtkForegroundIntervalMs;
                    } else {
                        gpsController.gpsCacheIntervalMs = gpsController.cacheIntervalMs;
                        gpsController.cacheDistance = 0;
                    }
                }
                break;
            }
            case 4:
                if (location != null) {
                    ((IndoorGnssHelper) this.owner).lastNetworkLocation = location;
                    EventReporter2.G(102138, location.a0.getBytes());
                }
                break;
            default: {
                // This string is built before the validity check so that rejected fixes can be
                // logged too.
                String currentLocationStr = StringUtils.j(location);
                if (location != null && location.q()) {
                    NetLocManager netLocManager = (NetLocManager) this.owner;
                    // While i is set there is no filtering: the snapshot's fix is replaced only if
                    // one is already stored, and the new fix is always reported.
                    if (netLocManager.i) {
                        IodSnapshot snapshot = netLocManager.g;
                        synchronized (snapshot) {
                            if (snapshot.b != null) {
                                snapshot.b = location;
                            }
                        }
                    } else {
                        // Kept so that, after filtering, a reported fix with a different d_3 can
                        // be recognised as a held older fix.
                        long originalTime = location.d_3;
                        IodSnapshot filterState = netLocManager.g;
                        // Suppresses jumpy network fixes; a suppressed fix is replaced by the last accepted one
                        filter:
                        {
                            synchronized (filterState) {
                                // The filter acts only while a is set; otherwise the fix passes
                                // through and f keeps its previous code. f is reset to -1 on each
                                // filtered call, and a held fix sets it to a code from 1 to 5.
                                if (filterState.a) {
                                    filterState.f = -1;
                                    // The first fix only starts the clock in e and passes through
                                    // without being stored. Later fixes pass through unstored for
                                    // 10 s; after that, a fix with no stored fix is accepted
                                    // through the else branch at the bottom.
                                    if (filterState.e == 0L) {
                                        AppContext.f.getClass();
                                        filterState.e = SystemClock.elapsedRealtime();
                                    } else {
                                        if (filterState.b == null) {
                                            AppContext.f.getClass();
                                            if (SystemClock.elapsedRealtime() - filterState.e < 10000L) {
                                                break filter;
                                            }
                                        }
                                        AmapLocationExtra previous = filterState.b;
                                        if (previous != null && AmapLocation.h(previous) && AmapLocation.h(location)) {
                                            // A fix with the same d_3 as the stored one and an
                                            // accuracy value k below 300 leaves the state
                                            // unchanged and passes through unflagged.
                                            if (location.d_3 != filterState.b.d_3 || !(location.k < 300.0f)) {
                                                // GPS fixes, fixes whose T differs, and fixes with a
                                                // non-empty o that differs from the stored one are
                                                // accepted at once. Accepting means setting c to now
                                                // and making the fix the stored b.
                                                if (location.a.equals("gps")) {
                                                    AppContext.f.getClass();
                                                    filterState.c = SystemClock.elapsedRealtime();
                                                    filterState.b = location;
                                                } else if (location.T != filterState.b.T) {
                                                    AppContext.f.getClass();
                                                    filterState.c = SystemClock.elapsedRealtime();
                                                    filterState.b = location;
                                                } else if (!StringUtils.o(location.o) && !location.o.equals(filterState.b.o)) {
                                                    AppContext.f.getClass();
                                                    filterState.c = SystemClock.elapsedRealtime();
                                                    filterState.b = location;
                                                } else {
                                                    double distance = filterState.b.a(location);
                                                    float oldAccuracy = filterState.b.k;
                                                    float newAccuracy = location.k;
                                                    float accuracyDelta = newAccuracy - oldAccuracy;
                                                    AppContext.f.getClass();
                                                    long now = SystemClock.elapsedRealtime();
                                                    long elapsed = now - filterState.c;
                                                    // This branch covers a fix whose k worsens from 100
                                                    // or below to 300 or above, or stays at 300 or
                                                    // above. d records when the poor k began. After more
                                                    // than 30 s of it, the new fix is accepted.
                                                    // Otherwise it is accepted only if 30 s have passed
                                                    // since c. For example: old 50, new 400, last
                                                    // accepted 12 s ago, so d is set and the old fix is
                                                    // held with code 1.
                                                    if (oldAccuracy <= 100.0f && newAccuracy >= 300.0f || oldAccuracy >= 300.0f && newAccuracy >= 300.0f) {
                                                        long lowSince = filterState.d;
                                                        if (lowSince == 0L) {
                                                            MapsSupport.logInfo("locfilter", "acc become low or continue low" + filterState.b.v() + ",new:" + location.v());
                                                            filterState.d = now;
                                                        } else if (now - lowSince > 30000L) {
                                                            MapsSupport.logInfo("locfilter", "delay report new loc" + location.v());
                                                            filterState.c = now;
                                                            filterState.b = location;
                                                            filterState.d = 0L;
                                                            break filter;
                                                        }
                                                        if (elapsed >= 30000L) {
                                                            filterState.c = now;
                                                            filterState.b = location;
                                                            filterState.d = 0L;
                                                        } else {
                                                            MapsSupport.logInfo("locfilter", "time invaild:" + elapsed);
                                                            filterState.f = 1;
                                                        }
                                                        // b is reported here, whether or not it was just
                                                        // replaced, so the returned object is the stored
                                                        // one.
                                                        amapLocationExtra = filterState.b;
                                                    } else if (newAccuracy < 150.0f && oldAccuracy >= 300.0f) {
                                                        filterState.c = now;
                                                        filterState.b = location;
                                                        filterState.d = 0L;
                                                    } else {
                                                        if (newAccuracy < 300.0f) {
                                                            filterState.d = 0L;
                                                        }
                                                        // For a jitter between 0.1 and 10 m the fix is held
                                                        // with code 2, unless k improved by more than 300
                                                        // and at least halved. For example, old 480 and new
                                                        // 170 gives a delta of -310 and a ratio of 2.8, so
                                                        // it is accepted. When old is under 300 the delta
                                                        // can never fall below -300, so such fixes are
                                                        // always held.
                                                        if (distance < 10.0d && distance > 0.1d) {
                                                            MapsSupport.logInfo("locfilter", "little shake:" + distance + "m");
                                                            if (accuracyDelta >= -300.0f) {
                                                                filterState.f = 2;
                                                                amapLocationExtra = filterState.b;
                                                            } else if (newAccuracy != 0.0f && oldAccuracy / newAccuracy >= 2.0f) {
                                                                filterState.c = now;
                                                                filterState.b = location;
                                                            } else {
                                                                filterState.f = 3;
                                                                amapLocationExtra = filterState.b;
                                                            }
                                                        } else if (distance >= 300.0d) {
                                                            // A jump of 300 m or more is accepted only if at
                                                            // least 30 s have passed since the last accepted
                                                            // fix; otherwise it is held with code 4.
                                                            if (elapsed >= 30000L) {
                                                                filterState.c = now;
                                                                filterState.b = location;
                                                            } else {
                                                                MapsSupport.logInfo("locfilter", "big shake in short time" + distance + ",old:" + filterState.b.v() + ",new:" + location.v());
                                                                filterState.f = 4;
                                                                amapLocationExtra = filterState.b;
                                                            }
                                                        } else {
                                                            // This case also covers distances of 0.1 m or less,
                                                            // which give a speed near 0 and are accepted.
                                                            int speed;
                                                            if (elapsed > 0L) {
                                                                // Speed is in km/h from elapsed in milliseconds:
                                                                // 100 m over 5000 ms gives 72 and is
                                                                // accepted, 200 m gives 144 and is held.
                                                                speed = (int) ((distance * 3600.0d) / elapsed);
                                                            } else {
                                                                // With no positive elapsed time, speed counts as
                                                                // unbounded, so the fix is held with code 5.
                                                                speed = Integer.MAX_VALUE;
                                                            }
                                                            if (speed >= 130) {
                                                                MapsSupport.logInfo("locfilter", "fast move speed:" + speed + ",dt:" + elapsed + ",old:" + filterState.b.v() + ",new:" + location.v());
                                                                filterState.f = 5;
                                                                amapLocationExtra = filterState.b;
                                                            } else {
                                                                filterState.c = now;
                                                                filterState.b = location;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            AppContext.f.getClass();
                                            filterState.c = SystemClock.elapsedRealtime();
                                            filterState.b = location;
                                        }
                                    }
                                }
                            }
                        }
                        IodSnapshot currentState = ((NetLocManager) this.owner).g;
                        int filterCode;
                        // The code is read under the snapshot lock because other holders of the
                        // lock update f.
                        synchronized (currentState) {
                            filterCode = currentState.f;
                        }
                        // A different d_3 means a held fix replaced the new one. The flags are
                        // then set on the stored object itself, because amapLocationExtra refers
                        // to it. Event 110113, with both fixes, is reported only when the code
                        // differs from the previous call's code h.
                        if (amapLocationExtra != null && amapLocationExtra.d_3 != originalTime) {
                            amapLocationExtra.Z = true;
                            amapLocationExtra.b0 = true;
                            EventReporter2.i(100231);
                            MapsSupport.logInfo("netloc", "net loc filter shake:" + currentLocationStr);
                            if (filterCode != ((NetLocManager) this.owner).h) {
                                EventReporter2.H(110113, new StringBuffer("code:").append(filterCode).append("|").append(currentLocationStr).append("|").append(StringUtils.j(amapLocationExtra)).toString().getBytes());
                            }
                        }
                        ((NetLocManager) this.owner).h = filterCode;
                    }
                    // From here on, every change, such as the r tag, also applies to the stored
                    // fix object when a held fix is reported.
                    LocationCache.getInstance().addLocation(amapLocationExtra);
                    amapLocationExtra.r = "amapnl";
                    ((NetLocManager) this.owner).a(amapLocationExtra);
                    NetLocManager manager = (NetLocManager) this.owner;
                    manager.getClass();
                    String indoorId = amapLocationExtra.retype;
                    String indoorType = amapLocationExtra.sourceSubType;
                    // Indoor means retype is "-1" and sourceSubType is "3". The filter config and
                    // k are written only when this value changes.
                    boolean indoor = "-1".equals(indoorId) && "3".equals(indoorType);
                    if (indoor != manager.k) {
                        ((FilterConfig) manager.e.f).g = indoor;
                        MapsSupport.logInfo("SdkLocationStrategy", "updateIndoorStatus:" + indoor);
                        manager.k = indoor;
                    }
                    // Counters by n(): 1 gives 108; 2 gives 100042 and 107; 3 gives 100048 and
                    // 107; 4 gives 100044; any other value counts nothing.
                    int locType = amapLocationExtra.n();
                    if (locType == 1) {
                        EventReporter2.i(108);
                    } else if (locType != 2) {
                        if (locType != 3) {
                            if (locType == 4) {
                                EventReporter2.i(100044);
                            }
                        } else {
                            EventReporter2.i(100048);
                            EventReporter2.i(107);
                        }
                    } else {
                        EventReporter2.i(100042);
                        EventReporter2.i(107);
                    }
                } else {
                    // A null fix, or one for which q() is false, is counted as 112 and logged
                    // without being dispatched.
                    EventReporter2.i(112);
                    MapsSupport.logInfo("netloc", "receive wrong net loc:" + currentLocationStr);
                }
                break;
            }
        }
    }
}
