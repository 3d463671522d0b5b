/*
 * Merges every GnssRequest registered for one provider into a single LocatorProvider registration.
 * It uses the smallest minTime and minDistance, and mock filtering if any request asks for it.
 * updateRequests re-registers when those merged values change or reload is forced, and tears
 * everything down once no requests remain. For "gps", cloud settings can add a mode watcher and a
 * timeout watcher, which both call restartGps. Locations reach each request through the
 * ProviderEventAdapter made in createListener.
 */
package location.manager;

import app.location.LocationDispatcher;
import app.provider.DimProvider;
import app.provider.LocatorProvider;
import app.task.CloudSettings;
import base.BaseListenerAdapter;
import base.BaseLocationManager;
import service.CellRequestCallback;
import core.AppContext;
import locate.state.LocationState;
import maps.loader.MapsSupport;
import monitor.LocationDimProvider;
import request.GnssRequest;

import java.util.LinkedHashSet;

/**
 * 其作用主要是将注册给BaseLocationManager的多个GnssRequest中，将时间最小和位置变动最小值设置给监听器并注册到LocatorProvider，
 * 并通过监听器接收LocatorProvider的位置更新后通过GnssRequest传递出去
 */
public final class ProviderLocationManager extends BaseLocationManager {
    /**
     * "gps" selects the GPS calls on LocatorProvider; any other value uses the network calls.
     */
    public final String provider;
    public final LocationDispatcher listener = new LocationDispatcher(this);
    /**
     * The MAX_VALUE pair means no active merged registration; it is restored whenever registering
     * fails or listening stops.
     */
    public long minTime = Long.MAX_VALUE;
    public double minDistance = Double.MAX_VALUE;
    /**
     * Set from DimProvider.isLocationDim after a successful registration; it feeds the
     * forced-reload check in updateRequests.
     */
    public boolean started;
    public String tag = "locmgr";
    public final StringBuffer logBuffer = new StringBuffer();
    public LocationModeWatcher modeWatcher;
    public GllTimeoutWatcher timeoutWatcher;

    public ProviderLocationManager(String provider) {
        this.provider = provider;
        // For "gps" the tag becomes "gpslocmgr".
        tag = provider.concat(tag);
        if ("gps".equals(provider)) {
            try {
                // Any exception while reading settings is swallowed, leaving one or both watchers
                // null. The watchers are optional everywhere below.
                if (CloudSettings.config.getBoolean("gnssReset", false)) {
                    modeWatcher = new LocationModeWatcher(this);
                }
                // A positive "gllt" value becomes the timeout in ms; zero or less means no timeout
                // watcher.
                long ev = CloudSettings.config.getLong(0, "gllt");
                if (ev > 0) {
                    timeoutWatcher = new GllTimeoutWatcher(this, ev);
                }
            } catch (final Exception ignored) {
            }
        }
    }

    @Override
    public BaseListenerAdapter createListener(Object request, CellRequestCallback caller) {
        // The request must be a GnssRequest, or the cast throws ClassCastException.
        return new ProviderEventAdapter((GnssRequest) request, caller);
    }

    @Override
    public synchronized void updateRequests() {
        logRequestInfo();
        //判定数据请求
        if (getRequestCount() > 0) {
            //判定数据的监听
            boolean needReload = !(listening && !started);
            // These locals shadow the fields and collect the new merged values before the change
            // check.
            long minTime = Long.MAX_VALUE;
            double minDistance = Double.MAX_VALUE;
            boolean filterMock = false;
            //首先查询所有请求，得到发生位置变动最小的值，间隔时间最小的值
            LinkedHashSet<GnssRequest> requests = (LinkedHashSet<GnssRequest>) getRequests();
            for (GnssRequest request : requests) {
                // Requests of (1000 ms, 10) and (5000 ms, 2) merge to 1000 ms and 2, the strictest
                // of each.
                minTime = Math.min(minTime, request.getMinTime());
                minDistance = Math.min(minDistance, request.getMinDistance());
                filterMock |= request.isFilterMock();
            }
            if (this.minTime != minTime || this.minDistance != minDistance) {
                this.minTime = minTime;
                this.minDistance = minDistance;
                needReload = true;
            }

            // The listener's thresholds are updated on every call, even when no reload follows.
            listener.setFilterMock(filterMock);
            listener.setMinDistance(this.minDistance);
            listener.setMinTime(this.minTime);

            if (needReload) {
                // The old registration is removed first so the listener is never registered twice.
                if (listening) {
                    if ("gps".equals(provider)) {
                        LocatorProvider.instance.removeGpsUpdates(listener);
                    } else {
                        LocatorProvider.instance.removeNetworkUpdates(listener);
                    }
                }

                if ("gps".equals(provider)) {
                    listening = LocatorProvider.instance.requestGpsUpdates(listener, AppContext.defaultCallback);
                } else {
                    listening = LocatorProvider.instance.requestNetworkUpdates(listener, AppContext.defaultCallback);
                }

                // The mode watcher is added only once. pendingChange starts true when GPS is off,
                // so a later enable triggers a restart.
                if (modeWatcher != null && listening && !modeWatcher.registered) {
                    modeWatcher.pendingChange = !LocatorProvider.instance.isGpsEnabled();
                    ((LocationDimProvider) AppContext.services.getEventSource()).addListener(modeWatcher, AppContext.defaultCallback);
                    modeWatcher.registered = true;
                }

                if (timeoutWatcher != null && listening) {
                    LocationState.observers.add(timeoutWatcher);
                }

                if (!listening) {
                    // A failed registration resets the merged values, so the next call sees a
                    // change and tries again.
                    this.minTime = Long.MAX_VALUE;
                    this.minDistance = Double.MAX_VALUE;
                } else {
                    started = DimProvider.instance.isLocationDim();
                }
            }

        } else if (getRequestCount() == 0 && listening) {
            //如果没有数据请求时，取消所有请求
            listening = false;
            // No locals exist in this branch, so these reset the fields.
            minTime = Long.MAX_VALUE;
            minDistance = Double.MAX_VALUE;

            if ("gps".equals(provider)) {
                LocatorProvider.instance.removeGpsUpdates(listener);
            } else {
                LocatorProvider.instance.removeNetworkUpdates(listener);
            }

            if (modeWatcher != null && modeWatcher.registered) {
                modeWatcher.pendingChange = false;
                ((LocationDimProvider) AppContext.services.getEventSource()).removeListener(modeWatcher);
                modeWatcher.registered = false;
            }

            if (timeoutWatcher != null) {
                LocationState.observers.remove(timeoutWatcher);
            }
        }

        // LocatorProvider is notified on every call, even when nothing was re-registered.
        LocatorProvider.instance.onRequestsChanged();
    }

    public void restartGps() {
        // A restart needs active listening, the GPS provider enabled in settings, and a "gps"
        // provider; otherwise it does nothing.
        if (listening && AppContext.services.getSettings().isGpsProviderEnabled()) {
            if ("gps".equals(provider)) {
                LocatorProvider.instance.resetGnss();
            }
        }
    }

    public void logRequestInfo() {
        try {
            // The shared buffer is cleared and reused. Any exception is swallowed so logging can't
            // break updateRequests.
            logBuffer.setLength(0);
            logBuffer.append(provider + " req info ")
                    .append(minTime).append(",")
                    .append(minDistance).append(",")
                    .append(listening).append(",")
                    .append(getRequestCount()).append("[");
            LinkedHashSet<GnssRequest> requests = (LinkedHashSet<GnssRequest>) getRequests();
            for (GnssRequest lr :
                    requests) {
                // Null entries are skipped rather than logged.
                if (lr != null) {
                    logBuffer.append(lr.getName()).append(",")
                            .append(lr.toString()).append(",")
                            .append(lr.getMinTime()).append(",")
                            .append(lr.getMinDistance()).append(",")
                            .append(lr.isFilterMock()).append("*");
                }
            }
            logBuffer.append("]");
            MapsSupport.logInfo(tag, logBuffer.toString());
        } catch (Exception e) {
        }
    }
}
