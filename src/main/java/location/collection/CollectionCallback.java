/*
 * Handles service and location callbacks for a CollectionManager and drives its lifecycle.
 * onComplete wires up the service proxy, the StateHolder and a message holder whose callback is a
 * fresh CollectionCallback, and then may start tracking. update with message 1 releases these
 * pieces again. collectLocation sends each location to batch processing or, when no batch entry
 * results, to a lazily built TrackBuilder whose records go to the StateHolder.
 */
package location.collection;

import app.cache.FenceRegistry;
import app.callback.ResultCallback;
import app.callback.ServiceToken;
import app.callback.ValueCallback;
import app.deviceinfo.DeviceInfo;
import app.ime.LocationRequestConfig;
import app.ime.TaggedHolder;
import app.location.track.LocationBatch;
import app.location.track.TrackBuilder;
import app.provider.DimProvider;
import app.task.TaskRunnable;
import app.util.holder.StateHolder;
import core.AppContext;
import prefs.GoogleMapKt;
import com.amap.location.support.bean.location.AmapLocation;
import iod.registry.StringUtils;
import uploader.ExceptionHolder;
import devicestate.LocationDimProvider;
import trackrecord.TrackRecord;
import maps.loader.MapsSupport;
import data.DataManager;
import datastore.DataStore;
import queue.UploadQueue;
import encoding.PayloadEncoder;
import upload.UploadBufferBuilder;
import service.CellRequestCallback;
import service.ServiceFactory;
import server.ServerAddress;

import java.util.ArrayList;

public final class CollectionCallback extends app.collect.CollectionTask implements ResultCallback, ValueCallback {

    /**
     * Shared owner of all state these callbacks read and change.
     */
    public final CollectionManager manager;

    public CollectionCallback(CollectionManager collectionManager) {
        super(collectionManager);
        manager = collectionManager;
    }

    public void collectLocation(AmapLocation amapLocation, LocationBatch locationBatch) {
        CollectionManager cm = manager;
        FenceRegistry reg = cm.registry;
        try {
            boolean haveBatchEntry = false;
            CollectConfig cfg = (CollectConfig) reg.config;
            if (cfg.enabled) {
                if (CollectConfig.traceEnabled) {
                    cm.recordLocation(amapLocation);
                }
                // With offlineEnabled false every batch goes to processBatch. Otherwise the
                // location must be non-null, have a non-zero k, have f and g of at least 1e-7 in
                // size, and not pair a k above 30 with i, h and j all zero. Example: k = 40 with i
                // = h = j = 0 is rejected.
                if (!ServerAddress.offlineEnabled) {
                    haveBatchEntry = cm.processBatch(locationBatch);
                } else if (amapLocation != null
                        && ((!(amapLocation.k > 30.0f) || amapLocation.i != 0.0f || amapLocation.h != 0.0d || amapLocation.j != 0.0f)
                        && !(Math.abs(amapLocation.f) < 1.0E-7d) && !(Math.abs(amapLocation.g) < 1.0E-7d) && amapLocation.k != 0.0f)) {
                    haveBatchEntry = cm.processBatch(locationBatch);
                }
            }
            CollectState cs = (CollectState) reg.state;
            // Track records are built only when the state is ready and processBatch did not handle
            // this location.
            if (cs.ready && !haveBatchEntry) {
                TrackBuilder tb = cm.trackBuilder;
                // Built once and cached on the manager, so later locations share its pending list
                // and builder.
                if (tb == null) {
                    TrackBuilder newTb = new TrackBuilder();
                    newTb.pending = new ArrayList();
                    newTb.avgSnr = 32767;
                    newTb.satelliteCount = 0;
                    newTb.reportLocation = new AmapLocation("gps", 0, -999);
                    newTb.config = cs;
                    newTb.builder = new UploadBufferBuilder(500, 0);
                    cm.trackBuilder = newTb;
                    tb = newTb;
                }
                TrackRecord record = tb.buildRecord(amapLocation);
                // A null record or a missing stateHolder drops the result; the payload is
                // StringUtils-encoded, then passed with the package name to PayloadEncoder.
                if (record != null && cm.stateHolder != null) {
                    record.payload = PayloadEncoder.encode(DeviceInfo.getPackageName(), StringUtils.encode(record.payload));
                    cm.stateHolder.deliverMessage(record);
                }
            }
        } catch (Throwable th) {
            // Catching Throwable keeps failures inside this callback from reaching its caller.
            MapsSupport.logErrorException("CollectionManager", th);
        }
    }

    @Override
    public void update(Object obj, int msgType, int arg1, int arg2) {
        // Message 1 is the shutdown request, also sent from onComplete when needsRestart is set.
        if (msgType == 1) {
            ((LocationDimProvider) AppContext.services.phoneState()).unregisterListener(manager.cellInfoCallback);
            manager.stopTracking();
            manager.taggedHolder.clearCallbacks();
            StateHolder holder = manager.stateHolder;
            if (holder != null) {
                ExceptionHolder uploadManager = (ExceptionHolder) holder.second;
                // Queue and listener errors are logged so the holder is still cleared and the
                // store still closed.
                try {
                    ((UploadQueue) uploadManager.uploadQueue).stop();
                    ((LocationDimProvider) AppContext.services.phoneState()).unregisterListener((EventRouter) uploadManager.modeListener);
                } catch (Throwable th) {
                    MapsSupport.logErrorException("UploadManager", th);
                }
                ((TaggedHolder) uploadManager.taggedHolder).clearCallbacks();
                uploadManager.taggedHolder = null;
                DataManager dataManager = (DataManager) holder.first;
                try {
                    ((DataStore) dataManager.store).close();
                } catch (Throwable th) {
                    MapsSupport.logErrorException("datamgr", th);
                }
            }
            // Task 5 is posted after all resources above are released.
            manager.taggedHolder.postTask(new TaskRunnable(this, 5));
        }
    }

    @Override
    public void onComplete(CellRequestCallback serviceProxy) {
        try {
            CollectionManager cm = manager;
            cm.callback = serviceProxy;
            // Created only on first completion; later completions reuse it and restart its looper
            // tasks.
            if (cm.stateHolder == null) {
                cm.stateHolder = new StateHolder(serviceProxy, cm.registry);
            }
            cm.stateHolder.startLooperTasks();
            // The holder is assigned and needsRestart is consumed under cm.lock, so a pending
            // restart is delivered as message 1 to the new holder.
            synchronized (cm.lock) {
                ServiceToken token = AppContext.serviceToken;
                CellRequestCallback cb = cm.callback;
                CollectionCallback self = new CollectionCallback(cm);
                cm.taggedHolder = ((ServiceFactory) token).create(cb, self);
                if (cm.needsRestart) {
                    cm.needsRestart = false;
                    cm.taggedHolder.send(1);
                }
            }
            CollectionManager.initialize(cm);
            if (CollectConfig.traceEnabled) {
                cm.requestConfig = new LocationRequestConfig(cm.callback);
            }
            // When the registry is started, tracking can start here only if dim, and then only
            // when silent is off; otherwise EventRouter kind 0 starts it when a dim change
            // arrives.
            if (cm.registry.started) {
                ((LocationDimProvider) AppContext.services.phoneState()).registerListener(cm.cellInfoCallback, cm.callback);
                ((LocationDimProvider) AppContext.services.phoneState()).getClass();
                if (!DimProvider.instance.isDim()) {
                    return;
                }
            }
            boolean silent = false;
            // A failed preference read leaves silent false, so tracking still starts.
            try {
                silent = GoogleMapKt.sharedPrefs().getBoolean("sp_silent_switch", false);
            } catch (Exception e) {
            }
            if (!silent) {
                cm.startTracking();
            }
        } catch (Throwable th) {
            MapsSupport.logErrorException("CollectionManager", th);
        }
    }
}
