package location.collection;

import android.os.Handler;
import android.os.HandlerThread;


import app.cache.FenceRegistry;
import app.citygrid.CityGridDecoder;
import app.ime.LocationRequestConfig;
import app.ime.TaggedHolder;
import app.bluetooth.ibeacon.CellInfoReader;
import app.bluetooth.ibeacon.GnssMonitor;
import app.location.LocationDispatcher;
import app.location.SensorCallback;
import app.location.WifiScanListener;
import app.location.track.LocationBatch;
import app.location.track.TrackBuilder;
import app.provider.LocatorProvider;
import app.provider.ScanResultProvider;
import app.provider.TelephonyProvider;
import app.util.holder.StateHolder;

import com.amap.api.col._3sl.dd;
import com.amap.location.support.bean.location.AmapLocation;

import core.AppContext;

import devicestate.LocationDimProvider;

import maps.loader.MapsSupport;

import records.Record;

import scan.CellInfoHolder;

import service.CellRequestCallback;
import service.ServiceFactory;

import signal.SignalCollector;

import track.TrackSnapshot;

import upload.UploadBufferBuilder;

import uploader.ExceptionHolder;

import java.util.ArrayList;

/**
 * The collection: on its own thread it builds the collector and uploader (StateHolder kind 8), and
 * each GNSS fix that CollectionCallback.collectLocation is given becomes a record for them: with
 * its Wi-Fi and cells (processBatch) while the config's collection is on, as a track record while
 * the state is ready. Tracking follows the screen (EventRouter kind 0); stop() tears it down
 * (message 1 to CollectionCallback.update). The fixes it collects also place the hot grid, whose
 * file (CityGridDecoder) is fetched for the fix's city.
 */
public class CollectionManager extends CollectionEngine {
    /** The type of a record of a fix with its Wi-Fi and cells. */
    public static final int BATCH_RECORD = 2;

    public FenceRegistry registry;
    public final Object lock = new Object();
    public final EventRouter cellInfoCallback = new EventRouter(this, 0);
    public HandlerThread workerThread;
    public CellRequestCallback callback;
    public StateHolder stateHolder;
    public TrackBuilder trackBuilder;
    public TaggedHolder taggedHolder;
    public LocationRequestConfig requestConfig;
    /** A stop asked for before the handler existed; sent once it does. */
    public boolean needsRestart;
    public volatile boolean tracking;
    public CityGridDecoder grid;
    /** The last fix the trace recorded. */
    public volatile AmapLocation lastRecorded;
    /**
     * What GnssService's collection (a CollectController, this class's other name) keeps: whether
     * it runs, whether it is paused, and its worker (a CollectionManager, the engine).
     */
    public volatile boolean enabled;
    public volatile boolean paused;
    public volatile Object engine;
    /** The collector of GNSS fixes with their Wi-Fi and cells, made when tracking first starts. */
    public SignalCollector signals;
    /** The listeners tracking registered; stop() takes off those that the providers still hold. */
    public WifiScanListener wifiListener;
    public SensorCallback cellListener;
    public LocationDispatcher fixListener;
    /** The writer of its records of a fix with its Wi-Fi and cells. */
    public final UploadBufferBuilder writer = new UploadBufferBuilder(500, 0);
    /** Set by stop(): tracking registers nothing more (a restart's new manager takes the slots). */
    public boolean stopped;

    public CollectionManager(FenceRegistry registry) {
        this.registry = registry;
    }

    /** Starts the worker thread and, on it, CollectionCallback.onComplete. */
    public void start() {
        workerThread = new HandlerThread("collection");
        workerThread.start();
        CellRequestCallback looper = new CellRequestCallback(workerThread.getLooper());
        grid = new CityGridDecoder(AppContext.context.getFilesDir() + "/hot_grid", 3, looper);
        new Handler(workerThread.getLooper()).post(() -> new CollectionCallback(this).onComplete(looper));
    }

    @Override
    public void ensureStarted() {
        if (workerThread == null) {
            start();
        }
    }

    public void stop() {
        // The class lock orders this with any manager's registration (startTracking): the system
        // GNSS provider and the cell reader each keep one listener, which may be a newer manager's.
        synchronized (CollectionManager.class) {
            stopped = true;
            if (signals != null) {
                ScanResultProvider.instance.stopMonitoring(wifiListener);
                if (((CellInfoReader) TelephonyProvider.instance.get()).cellListener == cellListener) {
                    TelephonyProvider.instance.removeListener(cellListener);
                }
                if (((GnssMonitor) LocatorProvider.instance.get()).passiveRequest == fixListener) {
                    LocatorProvider.instance.removePassiveUpdates(fixListener);
                }
            }
        }
        synchronized (lock) {
            if (taggedHolder != null) {
                taggedHolder.send(1);
            } else {
                needsRestart = true;
            }
        }
    }

    /**
     * Tracking: the collector takes passive GNSS fixes (LocationDispatcher kind 1) with the Wi-Fi
     * scans (WifiScanListener) and cells (SensorCallback) its listeners keep, and hands each fix to
     * collectLocation; a first Wi-Fi scan is asked for. Its listeners run on the engine's thread,
     * which outlives this manager's worker (a restart quits it). A stopped manager registers none.
     */
    public void startTracking() {
        synchronized (CollectionManager.class) {
            if (stopped) {
                return;
            }
            tracking = true;
            if (signals == null) {
                signals = new SignalCollector();
                signals.listener = new CollectionCallback(this)::collectLocation;
                signals.wifiCollector.scanTime = System.currentTimeMillis();
                ScanResultProvider.instance.startMonitoring(wifiListener = new WifiScanListener(signals.wifiCollector, 1), AppContext.defaultCallback);
                signals.cellCollector.active = TelephonyProvider.instance.addListener(cellListener = new SensorCallback(signals.cellCollector, 1), AppContext.defaultCallback);
                LocatorProvider.instance.requestPassiveUpdates(fixListener = new LocationDispatcher(signals), AppContext.defaultCallback);
                ScanResultProvider.instance.startScan();
            }
            signals.started = true;
        }
    }

    public void stopTracking() {
        tracking = false;
        if (signals != null) {
            signals.started = false;
        }
    }

    public void recordLocation(AmapLocation location) {
        lastRecorded = location;
        MapsSupport.logInfo("CollectionManager", "trace:" + (location == null ? "null" : location.f + "," + location.g));
    }

    /**
     * Hands the collector one record of the fix with its access points and cells (type 2: a table
     * of the fix in field 0, the access points in 1 and the cells in 2, as UploadBufferBuilder
     * writes them); false when there is no fix or no collector yet.
     */
    public boolean processBatch(LocationBatch batch) {
        if (batch == null || batch.location == null) {
            return false;
        }
        if (grid != null) {
            grid.updateFence(batch.location);
        }
        if (stateHolder == null || !tracking) {
            return false;
        }
        dd builder = writer.builder;
        builder.init(writer.buffer);
        try {
            int fix = writer.buildGpsRecord(batch.location);
            CellInfoHolder connected = ScanResultProvider.instance.getConnectionInfo();
            int accessPoints = writer.writeBssidList(connected == null ? -1L : connected.bssid, batch.items == null ? new ArrayList() : batch.items);
            TrackSnapshot snapshot = new TrackSnapshot();
            if (batch.entries != null) {
                snapshot.cells.addAll(batch.entries);
            }
            int cells = writer.writeLocationRecord(snapshot);
            builder.startObject(3);
            // Either writer gives -1 for no table (no access points, a cell of no known type).
            if (cells != -1) {
                builder.addOffset(2, cells, 0);
            }
            if (accessPoints != -1) {
                builder.addOffset(1, accessPoints, 0);
            }
            builder.addOffset(0, fix, 0);
            builder.finish(builder.endObject());
            stateHolder.deliverMessage(new Record(BATCH_RECORD, builder.sizedByteArray()));
            return true;
        } catch (Exception e) {
            MapsSupport.logErrorException("CollectionManager", e);
            return false;
        }
    }

    /** Registers the uploader's phone-state router (EventRouter kind 2), which teardown undoes. */
    public static void initialize(CollectionManager manager) {
        manager.state = manager.stateHolder;
        ExceptionHolder uploader = (ExceptionHolder) manager.stateHolder.second;
        uploader.taggedHolder = ((ServiceFactory) AppContext.serviceFactory).create(manager.callback, null);
        uploader.modeListener = new EventRouter(uploader, 2);
        uploader.router = uploader.modeListener;
        uploader.requestCallback = manager.callback;
        uploader.flusher = new app.flush.Flusher(uploader);
        ((LocationDimProvider) AppContext.services.phoneState()).registerListener((EventRouter) uploader.modeListener, manager.callback);
    }
}
