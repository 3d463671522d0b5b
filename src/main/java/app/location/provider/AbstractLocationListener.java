/*
 * Base for GnssRequest listeners: it adds an abstract onLocation callback and gives empty provider
 * enable and disable handlers.
 */
package app.location.provider;

import com.amap.location.support.bean.location.AmapLocation;

import gnss.GnssRequest;

public abstract class AbstractLocationListener extends GnssRequest {

    public abstract void onLocation(AmapLocation location);

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }
}
