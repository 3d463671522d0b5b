package app.dispatch;

import android.content.ContentValues;

import java.util.List;

import app.config.StorageMonitor;
import app.storage.DbProvider;
import app.transfer.SizeEstimator;
import app.upload.tunnel.ByteArraySizeEstimator;
import app.upload.tunnel.DataTunnel;

import maps.loader.MapsSupport;

/**
 * Takes what an upload queue hands on; kind says for what. Kind 5 writes a data tunnel's queued
 * bytes into its table, one row each, sized as the queue weighed them.
 */
public final class TaggedWrapper {
    public final Object target;
    public final int kind;

    public TaggedWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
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
