package app.base;

import app.location.provider.AbstractLocationListener;

import com.amap.location.support.bean.location.AmapLocation;

import locate.state.LocationStateListener;

/**
 * The base of the engine's location controllers: its client sets the listener that gets the
 * controller's fixes and the interval it wants them at, then starts and stops it.
 */
public abstract class LocationControllerBase implements LocationStateListener {
    public AbstractLocationListener locationListener;
    public long minTime = 1000L;
    public boolean running;

    public abstract void start();

    public abstract void stop();

    /** Hands a fix that passed the controller to its listener, if one is set. */
    public final void dispatchLocation(AmapLocation location) {
        AbstractLocationListener listener = this.locationListener;
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
