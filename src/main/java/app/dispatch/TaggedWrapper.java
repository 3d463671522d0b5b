package app.dispatch;

import android.content.ContentValues;
import android.os.Looper;

import java.util.List;

import app.config.StorageMonitor;
import app.gnss.SensorSession;
import app.storage.DbProvider;
import app.transfer.SizeEstimator;
import app.upload.tunnel.ByteArraySizeEstimator;
import app.upload.tunnel.DataTunnel;

import maps.loader.MapsSupport;

import service.CellRequestCallback;
import service.ServiceFactory;

/**
 * Takes what an upload queue hands on; kind says for what. Kind 5 writes a data tunnel's queued
 * bytes into its table, one row each, sized as the queue weighed them. As a thread's body, kind 17
 * is the rotation sensor's thread: its session's handler runs on this thread's looper. Kind 7 is a
 * GNSS fence session's callback from the algorithms (the session, an AgnssCallback, takes it).
 * Kind 6 handles the GNSS algorithm manager's commands on its engine thread: 0 runs the algorithms,
 * 1 stops them, 2 adds algorithm arg1 with its request (obj), 3 removes algorithm arg1.
 */
public final class TaggedWrapper implements Runnable, gnss.assist.AgnssCallback, app.location.message.MessageHandler {
    public final Object target;
    public final int kind;

    public TaggedWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLocation(int errorCode, com.amap.location.support.bean.location.AmapLocation location) {
        if (kind == 7) {
            ((gnss.assist.AgnssCallback) target).onLocation(errorCode, location);
        }
    }

    @Override
    public void handleMessage(Object obj, int what, int arg1, int arg2) {
        if (kind != 6) {
            return;
        }
        gnss.algo.GnssAlgoManager manager = (gnss.algo.GnssAlgoManager) target;
        switch (what) {
            case 0:
                manager.runAlgo();
                return;
            case 1:
                manager.stopRtk();
                return;
            case 2:
                manager.algoHandlers.put(arg1, obj);
                manager.startRtk();
                return;
            case 3:
                manager.removeAlgo(arg1);
                return;
            default:
        }
    }

    @Override
    public void run() {
        if (kind == 17) {
            Looper.prepare();
            ((SensorSession) target).handler = ((ServiceFactory) core.AppContext.serviceFactory).create(new CellRequestCallback(Looper.myLooper()), null);
            Looper.loop();
        }
    }

    public void consume(List<SizeEstimator> items) {
        switch (kind) {
            case 5: {
                DataTunnel tunnel = (DataTunnel) target;
                // With the disk nearly full the items are dropped rather than written.
                if (!StorageMonitor.instance.isAvailable()) {
                    return;
                }
                DbProvider db = tunnel.db;
                try {
                    db.createTable(tunnel.tableName, "ID INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, data BLOB, time INTEGER, size INTEGER");
                    for (SizeEstimator item : items) {
                        if (!(item instanceof ByteArraySizeEstimator) || ((ByteArraySizeEstimator) item).bytes == null) {
                            continue;
                        }
                        ContentValues values = new ContentValues();
                        values.put("type", 0);
                        values.put("data", ((ByteArraySizeEstimator) item).bytes);
                        values.put("time", System.currentTimeMillis());
                        values.put("size", item.estimateSize());
                        db.insert(tunnel.tableName, values);
                    }
                } catch (Exception e) {
                    MapsSupport.logErrorException(tunnel.tag, e);
                }
                return;
            }
            default:
                return;
        }
    }
}
