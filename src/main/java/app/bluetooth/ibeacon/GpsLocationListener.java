/*
 * Relays platform location-listener events to the passive GnssRequest held by the shared
 * GnssMonitor. Only fixes from the "gps" provider are converted with GnssMonitor.toAmapLocation
 * and passed on. Provider enable, disable and status events go through for any provider, without
 * the extras bundle. Every event is ignored while passiveRequest is null.
 */
package app.bluetooth.ibeacon;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import gnss.GnssRequest;

import com.amap.location.support.bean.location.AmapLocation;

public final class GpsLocationListener implements LocationListener {

    public final GnssMonitor manager;

    public  GpsLocationListener(GnssMonitor monitor){
        manager = monitor;
        return;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            // A fix from any other provider is ignored, even when passiveRequest is set.
            if ("gps".equals(location.getProvider())) {
                GnssMonitor monitor = manager;
                GnssRequest request = monitor.passiveRequest;
                if (request != null) {
                    AmapLocation converted = GnssMonitor.toAmapLocation(monitor, location);
                    monitor.passiveRequest.onLocationChanged(converted);
                }

            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        GnssRequest request = manager.passiveRequest;
        if (request != null) {
            request.onProviderDisabled(provider);
        }

    }

    @Override
    public final void onProviderEnabled(String provider) {
        GnssRequest request = manager.passiveRequest;
        if (request != null) {
            request.onProviderEnabled(provider);
        }

    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        GnssRequest request = manager.passiveRequest;
        if (request != null) {
            request.onStatusChanged(provider, status);
        }

    }
}
