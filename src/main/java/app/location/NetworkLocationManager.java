/*
 * Sits between location requests and a GnssMonitor engine held in a volatile field; with no
 * engine, requests and removals only update ProcessInfo. A request attaches the callback and then
 * sends message 2 to the engine worker's handler with the engine state code and a mobile flag. A
 * removal detaches the callback and sends message 4. Both send under the engine's read lock, and
 * only while the worker's callback is not stopped. getLastLocation returns the engine's last extra
 * only while it is at most 5000 ms old.
 */
package app.location;

import android.os.Message;

import app.core.AppContext;
import app.dim.LocationDimProvider;
import app.extra.AmapLocationExtra;
import app.ime.TaggedHolder;
import app.process.ProcessInfo;
import app.provider.DimProvider;
import app.request.CellRequestCallback;
import app.request.RequestHandler;
import app.timed.TimedCallback;

import maps.loader.MapsSupport;

public final class NetworkLocationManager {

    public volatile GnssMonitor engine = null;

    public final AmapLocationExtra getLastLocation() {
        // The volatile field is read once into a local, so the null check and every later use see
        // the same engine even if another thread swaps it.
        GnssMonitor engine = this.engine;
        if (engine != null) {
            GnssMonitor current = engine;
            AmapLocationExtra lastExtra = current.lastExtra;
            if (lastExtra != null) {
                AppContext.clock.getClass();
                // Example: a timestamp of 10000 with now at 15001 gives 5001, so null is returned;
                // at exactly 5000 the extra is still returned. A null extra comes back as null.
                if (System.currentTimeMillis() - lastExtra.timestamp > 5000) {
                    return null;
                }
            }
            return current.lastExtra;
        }
        return null;
    }

    public final void removeRequest(TimedCallback callback) {
        ProcessInfo processInfo = ProcessInfo.instance;
        processInfo.getClass();
        try {
            // Any exception from clearing is ignored, and ready is set to true either way.
            processInfo.entries.clear();
        } catch (Exception e) {
        }
        processInfo.ready = true;
        GnssMonitor engine = this.engine;
        MapsSupport.logInfo("nlclient", "remove:" + engine);
        if (engine != null) {
            MapsSupport.logInfo("nlsche", "remove");
            engine.detachRequest(callback);
            engine.lock.readLock().lock();
            try {
                if (engine.worker != null && engine.listener != null) {
                    // The state code is read after detaching, so the message carries the engine
                    // state as it stands after the detach.
                    int status = engine.stateCode();
                    TaggedHolder holder = engine.worker;
                    if (holder.second != null) {
                        CellRequestCallback callback2 = (CellRequestCallback) holder.second;
                        if (!callback2.stopped) {
                            // Message.obtain takes a message from the shared pool. Removal sends
                            // what 4 with arg2 fixed at 0.
                            Message msg = Message.obtain();
                            msg.what = 4;
                            msg.arg1 = status;
                            msg.arg2 = 0;
                            ((RequestHandler) holder.first).sendMessage(msg);
                        }
                    }
                }
            } finally {
                engine.lock.readLock().unlock();
            }
        }
    }

    public final void requestLocation(final TimedCallback callback, final boolean isMobile, CellRequestCallback requestCallback) {
        GnssMonitor engine = this.engine;
        ProcessInfo processInfo = ProcessInfo.instance;
        processInfo.recordEvent("ncr");
        // While ProcessInfo is ready and the DimProvider reports itself unavailable, the entries
        // are cleared again.
        if (processInfo.ready) {
            ((LocationDimProvider) AppContext.services.phoneSource()).getClass();
            if (!DimProvider.instance.isAvailable()) {
                try {
                    processInfo.entries.clear();
                } catch (Exception e) {
                }
                processInfo.ready = true;
            }
        }
        MapsSupport.logInfo("nlclient", "request:" + callback.kind + " " + isMobile);
        if (engine != null) {
            engine.attach(callback, requestCallback);
            // The callback's timestamp is reset to 0 after attaching and before the request
            // message is sent.
            callback.timestamp = 0;
            int state = engine.stateCode();
            engine.lock.readLock().lock();
            try {
                if (engine.worker != null) {
                    TaggedHolder holder = engine.worker;
                    if (holder.second != null) {
                        CellRequestCallback cb = (CellRequestCallback) holder.second;
                        if (!cb.stopped) {
                            Message msg = Message.obtain();
                            msg.what = 2;
                            msg.arg1 = state;
                            // arg2 carries isMobile to the handler as 1 or 0.
                            msg.arg2 = isMobile ? 1 : 0;
                            ((RequestHandler) holder.first).sendMessage(msg);
                        }
                    }
                }
            } finally {
                engine.lock.readLock().unlock();
            }
        }
    }

    /** requestLocation under the name the GNSS controller and its helpers call it by. */
    public final void requestUpdates(TimedCallback callback, boolean isMobile, CellRequestCallback requestCallback) {
        requestLocation(callback, isMobile, requestCallback);
    }

    /** removeRequest under the names the GNSS controller and its timeout task call it by. */
    public final void removeUpdates(TimedCallback callback) {
        removeRequest(callback);
    }

    public final void remove(TimedCallback callback) {
        removeRequest(callback);
    }

    public final void b(TimedCallback callback) {
        removeRequest(callback);
    }

    /** getLastLocation under the name indoor/outdoor detection reads the network fix by. */
    public final AmapLocationExtra getIodLocation() {
        return getLastLocation();
    }
}
