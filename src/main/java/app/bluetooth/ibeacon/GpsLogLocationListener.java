/*
 * For each fix from the "gps" provider, reports usage counters and forwards the converted fix to
 * the monitor's gpsRequest. It then either emits a '#'-separated record of the fix as event 110169
 * or writes a rate-limited log line, and finally schedules a delayed report. The monitor's name
 * field picks the branch: when it is non-empty, record mode runs, filtered by the current scene
 * id; when it is empty, a log line is written at most every 10 seconds. Provider and status events
 * pass to gpsRequest when it is set.
 */
package app.bluetooth.ibeacon;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.SystemClock;

import core.EventReporter2;
import iod.registry.StringUtils;
import locate.state.LocationState;
import gnss.GnssRequest;
import tracking.EventTracker;
import maps.loader.MapsSupport;

import com.amap.location.support.bean.location.AmapLocation;

public final class GpsLogLocationListener implements LocationListener {
    /**
     * elapsedRealtime of the last log line. It starts at 0 and is updated only in the log branch.
     */
    public long lastLogTime;
    public final GnssMonitor manager;
    /**
     * Reused for every record and cleared with setLength(0) before each one.
     */
    public final StringBuilder builder;

    public GpsLogLocationListener(GnssMonitor manager) {
        super();
        this.lastLogTime = 0;
        this.builder = new StringBuilder();
        this.manager = manager;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if ((location) != null && "gps".equals(location.getProvider())) {
            // The counter code depends on LocationState.naviActive, and scene 5 also gets a second
            // counter.
            EventReporter2.report(LocationState.naviActive ? 102211 : 102206);
            if (LocationState.sceneId == 5) {
                EventReporter2.report((LocationState.naviActive ? 102311 : 102306));
            }

            GnssMonitor manager = this.manager;
            GnssRequest gnssRequest = manager.gpsRequest;
            AmapLocation amapLocation = null;
            // amapLocation stays null when gpsRequest is null, so the record line then has eight
            // fields instead of eleven.
            if (gnssRequest != null) {
                AmapLocation converted = GnssMonitor.toAmapLocation(manager, (location));
                this.manager.gpsRequest.onLocationChanged(converted);
                amapLocation = converted;
                EventTracker.track();
            }

            if (!StringUtils.isEmpty(this.manager.name)) {

                // "#" matches every scene; otherwise the current scene must appear as "#<id>#"
                if (this.manager.name.equals("#") || this.manager.name.contains(
                        "#" + LocationState.sceneId + "#")) {
                    StringBuilder line = (this.builder);

                    line.setLength(0);
                    line.append(SystemClock.elapsedRealtime()).append('#');
                    line.append(System.currentTimeMillis()).append('#');
                    line.append(location.getTime()).append('#');
                    // Coordinates are scaled to millionths of a degree and truncated toward zero,
                    // so 116.3971285 becomes 116397128.
                    line.append((int) (location.getLongitude() * 1000000)).append('#');
                    line.append((int) (location.getLatitude() * 1000000)).append('#');
                    line.append(location.getAccuracy()).append('#');
                    line.append(location.getSpeed()).append('#');
                    line.append(location.getBearing()).append('#');
                    if (amapLocation != null) {
                        line.append(amapLocation.b).append('#');
                        line.append(amapLocation.c).append('#');
                        line.append(amapLocation.b("satelliteCount")).append('#');
                    }

                    EventReporter2.report(110169, line.toString().getBytes());
                }
            } else if (SystemClock.elapsedRealtime() - this.lastLogTime >= 10000) {
                MapsSupport.logInfo("sysgnssprd",
                        "rec gps:" + location.getLatitude() + ',' + location.getLongitude() + ','
                                + location.getTime());
                this.lastLogTime = SystemClock.elapsedRealtime();
            }

            // Runs for every gps fix whichever branch ran above, provided the reporter is
            // non-null.
            if (EventReporter2.reporter != null) {
                EventReporter2.reporter.scheduleReport(110122, 20000, null);
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        GnssRequest request = manager.gpsRequest;
        if (request != null) {
            request.onProviderDisabled(provider);
        }

    }

    @Override
    public final void onProviderEnabled(String provider) {
        GnssRequest request = manager.gpsRequest;
        if (request != null) {
            request.onProviderEnabled(provider);
        }

    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        GnssRequest request = manager.gpsRequest;
        if (request != null) {
            request.onStatusChanged(provider, status);
        }

    }
}
