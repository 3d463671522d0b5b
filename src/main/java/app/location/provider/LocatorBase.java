/*
 * Base for location sources that hold one listener and forward locations to it. A started flag
 * guards start and stop, so the subclass hooks run once per change of state.
 */
package app.location.provider;

import com.amap.location.support.bean.location.AmapLocation;

import locate.state.LocationStateListener;

public abstract class LocatorBase implements LocationStateListener {

    public AbstractLocationListener listener;
    public int retryCount = 0;
    public boolean started;

    public final void dispatchLocation(AmapLocation location) {
        // Reading the field once into a local means a setListener(null) between the check and the
        // call cannot cause a null dereference.
        AbstractLocationListener current = listener;
        if (current != null) {
            current.onLocationChanged(location);
        }
    }

    public final void setListener(AbstractLocationListener listener) {
        this.listener = listener;
    }

    public final void start() {
        // onStart runs only on a change from stopped to started; repeated start() calls do
        // nothing.
        if (!started) {
            onStart();
        }
        started = true;
    }

    public abstract void onStart();

    public final void stop() {
        if (started) {
            onStop();
        }
        started = false;
    }

    public abstract void onStop();

    /** start() under the name the GNSS controller calls it by. */
    public final void startLocating() {
        start();
    }

    /** stop() under the name the GNSS controller calls it by. */
    public final void stopLocating() {
        stop();
    }
}
