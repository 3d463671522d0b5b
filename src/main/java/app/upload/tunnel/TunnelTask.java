/*
 * Adapts two upload sources to one set of callbacks. Kind 0 reads a DbTunnelConfig whose settings
 * sit in a JSONObject holder, and any other kind reads a DataTunnel and its TunnelConfig JSON,
 * each with its own defaults. Each method switches on kind, casts source and reads the matching
 * fields. buildPayload packs stored rows up to a size budget into an encoded byte array. The batch
 * it returns carries the size that markUploaded charges against quota and the last ID that
 * deleteUploaded uses as its delete cutoff. upload sends the bytes to the client's URL.
 */
package app.upload.tunnel;

import app.config.StorageMonitor;
import app.config.TunnelConfig;
import android.database.Cursor;
import dbsupport.DatabaseException;
import app.deviceinfo.DeviceInfo;
import encoder.GnssEncoder;
import app.ime.TaggedHolder;
import app.network.ServerAddress;
import app.schema.Columns;
import app.storage.DbProvider;
import app.transfer.UploadResult;

import com.amap.api.col._3sl.dd;

import iod.registry.SizeUtils;
import iod.registry.StringUtils;

import java.util.ArrayList;

import maps.loader.MapsSupport;

import org.json.JSONObject;

public final class TunnelTask {
    /**
     * Drives each switch: 0 casts source to DbTunnelConfig, and any other value casts it to
     * DataTunnel, so a mismatched source fails with ClassCastException at the first cast.
     */
    public final int kind;
    public final Object source;

    private final void close() {
    }

    private final void cleanup() {
    }

    public TunnelTask(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    /**
     * Returns INVALID unless obj is this kind's batch type (UploadPayload for kind 0, UploadRecord
     * otherwise). Otherwise it posts the batch bytes to the client's upload URL for retryCount and
     * returns ServerAddress.post's result.
     */
    public final UploadResult upload(Object obj) {
        switch (this.kind) {
            case 0: {
                if (!(obj instanceof UploadPayload)) {
                    return UploadResult.INVALID;
                }
                UploadPayload uploadPayload = (UploadPayload) obj;
                DbTunnelConfig dbTunnelConfig = (DbTunnelConfig) this.source;
                String url = dbTunnelConfig.client.getUploadUrl(dbTunnelConfig.retryCount);
                byte[] bytes = uploadPayload.bytes;
                ((JSONObject) dbTunnelConfig.config.first).optInt("uploadTimeout", 120000);
                return ServerAddress.post(url, bytes);
            }
            default: {
                if (!(obj instanceof UploadRecord)) {
                    return UploadResult.INVALID;
                }
                UploadRecord uploadRecord = (UploadRecord) obj;
                DataTunnel dataTunnel = (DataTunnel) this.source;
                String url = dataTunnel.client.getUploadUrl(dataTunnel.retryCount);
                byte[] bytes = uploadRecord.bytes;
                dataTunnel.config.json.optInt("uploadTimeout", 120000);
                return ServerAddress.post(url, bytes);
            }
        }
    }

    /**
     * Reads the interval between automatic uploads from key timeGapOfAutoUpload, with default
     * 900000 in both kinds.
     */
    public final long getTimeGapOfAutoUpload() {
        switch (this.kind) {
            case 0:
                TaggedHolder taggedHolder = ((DbTunnelConfig) this.source).config;
                return ((JSONObject) taggedHolder.first).optLong("timeGapOfAutoUpload", 900000L);
            default:
                DataTunnel dataTunnel = (DataTunnel) this.source;
                TunnelConfig tunnelConfig = dataTunnel.config;
                return tunnelConfig.json.optLong("timeGapOfAutoUpload", 900000L);
        }
    }

    /**
     * Both kinds return the same value: the size of StorageMonitor.instance.usage, computed inside
     * a block synchronized on the monitor. The preceding getClass call throws NullPointerException
     * when config is null.
     */
    public final long getDbSize() {
        switch (this.kind) {
            case 0: {
                ((DbTunnelConfig) this.source).config.getClass();
                StorageMonitor monitor = StorageMonitor.instance;
                long size;
                synchronized (monitor) {
                    size = SizeUtils.sizeOf(monitor.usage);
                }
                return size;
            }
            default: {
                ((DataTunnel) this.source).config.getClass();
                StorageMonitor monitor = StorageMonitor.instance;
                long size;
                synchronized (monitor) {
                    size = SizeUtils.sizeOf(monitor.usage);
                }
                return size;
            }
        }
    }

    /**
     * Charges a sent batch to the client's usage for retryCount, passing i through as the last
     * argument. The size is rows times 24 for kind 0 and the summed row sizes otherwise. An object
     * of the wrong type is ignored.
     */
    public final void markUploaded(int i, Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof UploadPayload) {
                    UploadPayload uploadPayload = (UploadPayload) obj;
                    DbTunnelConfig dbTunnelConfig = (DbTunnelConfig) this.source;
                    dbTunnelConfig.client.recordUpload(dbTunnelConfig.retryCount, uploadPayload.size, i);
                    return;
                }
                return;
            default:
                if (obj instanceof UploadRecord) {
                    UploadRecord uploadRecord = (UploadRecord) obj;
                    DataTunnel dataTunnel = (DataTunnel) this.source;
                    dataTunnel.client.recordUpload(dataTunnel.retryCount, uploadRecord.size, i);
                    return;
                }
                return;
        }
    }

    /**
     * Deletes all rows whose ID is at most the batch's last ID, whether or not they were in the
     * batch. For example, lastId 57 removes every remaining row with ID 57 or lower. Kind 0 lets
     * delete exceptions propagate, while other kinds log them under the tunnel's tag.
     */
    public final void deleteUploaded(Object obj) {
        switch (this.kind) {
            case 0: {
                if (obj instanceof UploadPayload) {
                    DbTunnelConfig dbTunnelConfig = (DbTunnelConfig) this.source;
                    DbProvider db = dbTunnelConfig.db;
                    String table = dbTunnelConfig.tableName;
                    long lastId = ((UploadPayload) obj).lastId;
                    db.delete(table, "ID <= ? ", new String[]{String.valueOf(lastId)});
                    return;
                }
                return;
            }
            default: {
                DataTunnel dataTunnel = (DataTunnel) this.source;
                if (obj instanceof UploadRecord) {
                    try {
                        DbProvider db = dataTunnel.db;
                        String table = dataTunnel.tableName;
                        long id = ((UploadRecord) obj).id;
                        db.delete(table, "ID <= ? ", new String[]{String.valueOf(id)});
                        return;
                    } catch (Exception e) {
                        MapsSupport.logErrorException(dataTunnel.tag, e);
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Packs stored rows into one encoded byte array within budget j. It returns null when no row
     * fits or when reading fails.
     */
    public final Object buildPayload(long j) {
        switch (this.kind) {
            case 0: {
                UploadPayload uploadPayload = new UploadPayload();
                // Each kind-0 row counts as 24. So j = 1000 gives 41 rows (984), and any j below
                // 24 gives 0 rows and a null result.
                long rows = j / 24;
                if (rows > 0) {
                    Cursor cursor = null;
                    try {
                        DbTunnelConfig dbTunnelConfig = (DbTunnelConfig) this.source;
                        // The string "0, " + rows is in SQL LIMIT offset, count form, so it caps
                        // the read at rows rows.
                        cursor = dbTunnelConfig.db.query(dbTunnelConfig.tableName, Columns.countColumns, null, null, null, "0, " + rows);
                        if (cursor == null || cursor.getCount() <= 0) {
                            return null;
                        }
                        dd builder = new dd();
                        int header = DeviceInfo.buildHeader(builder);
                        int count = cursor.getCount();
                        int[] items = new int[count];
                        int i = 0;
                        // lastId stays -1 only when no row is read. After the loop it holds the ID
                        // of the last row read, which deleteUploaded later uses as its cutoff.
                        long lastId = -1L;
                        // Each row becomes a three-field object (0 type, 1 value, 2 time), and its
                        // offset is kept in items in read order.
                        while (cursor.moveToNext()) {
                            lastId = cursor.getLong(cursor.getColumnIndex("ID"));
                            int type = cursor.getInt(cursor.getColumnIndex("type"));
                            int value = cursor.getInt(cursor.getColumnIndex("value"));
                            long time = cursor.getLong(cursor.getColumnIndex("time"));
                            int identifier = GnssEncoder.identifier;
                            builder.startObject(3);
                            builder.addLong(2, time, 0L);
                            builder.addInt(1, value, 0);
                            builder.addInt(0, type, 0);
                            items[i] = builder.endObject();
                            i++;
                        }
                        int identifier = GnssEncoder.identifier;
                        // The item offsets fill the vector from last to first. The root object
                        // then stores flag byte 0 in field 1, the device header in field 0 and the
                        // items in field 2.
                        builder.startVector(4, count, 4);
                        for (int k = count - 1; k >= 0; k--) {
                            builder.addOffset(items[k]);
                        }
                        int itemsVector = builder.endVector();
                        builder.startObject(4);
                        builder.addByte(1, (byte) 0, 0);
                        builder.addOffset(0, header, 0);
                        builder.addOffset(2, itemsVector, 0);
                        builder.finish(builder.endObject());
                        uploadPayload.bytes = builder.sizedByteArray();
                        uploadPayload.lastId = lastId;
                        // Size is charged per row, not per byte, which matches getUploadedSize's
                        // row count times 24.
                        uploadPayload.size = count * 24;
                        // Records the batch end on the config; resetLastId and clearLastId later
                        // put it back to -1.
                        dbTunnelConfig.lastId = lastId;
                        return uploadPayload;
                    } catch (Exception e) {
                        MapsSupport.logErrorException("NewCountTunnel", e);
                        return null;
                    } finally {
                        StringUtils.closeCursor(cursor);
                    }
                }
                return null;
            }
            default: {
                DataTunnel dataTunnel = (DataTunnel) this.source;
                UploadRecord uploadRecord = new UploadRecord();
                dd builder = new dd();
                ArrayList arrayList = new ArrayList();
                // offset pages through the table. total sums the size column of packed rows and is
                // compared to j, and more drops to 0 once the next row would exceed the budget.
                long offset = 0;
                int more = 1;
                long total = 0;
                long lastId = -1L;
                while (more != 0) {
                    Cursor cursor = null;
                    try {
                        // The clause "ID limit offset, n" reads rows ordered by ID, n at a time,
                        // where n is blockCount with default 50.
                        cursor = dataTunnel.db.query(dataTunnel.tableName, Columns.dataColumns, null, null, "ID limit " + offset + ", " + dataTunnel.config.json.optInt("blockCount", 50), null);
                        // A null or empty page ends paging normally. A failed query is logged and
                        // also ends paging, and rows already packed are kept.
                        if (cursor == null || cursor.getCount() == 0) {
                            StringUtils.closeCursor(cursor);
                            break;
                        }
                    } catch (Exception e) {
                        MapsSupport.logErrorException(dataTunnel.tag, e);
                        StringUtils.closeCursor(cursor);
                        break;
                    }
                    long blockCount = dataTunnel.config.json.optInt("blockCount", 50);
                    try {
                        // offset advances by a full block before the rows are read, so the next
                        // query starts after this page.
                        offset += blockCount;
                        try {
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(0);
                                int type = cursor.getInt(1);
                                byte[] data = cursor.getBlob(2);
                                long time = cursor.getLong(3);
                                // Column 4 is the row's stored size. Example: with j = 1000 and
                                // sizes 400, 400, 300, the first two rows pack (total 800), and
                                // the third would make 1100, so packing stops with lastId at the
                                // second row. If the first row alone exceeds j, nothing is packed.
                                long newTotal = total + cursor.getInt(4);
                                if (newTotal > j) {
                                    more = 0;
                                    break;
                                }
                                int identifier = GnssEncoder.identifier;
                                // The blob is copied in as a byte vector from its last byte to its
                                // first, then wrapped in a three-field object (0 type, 1 data, 2
                                // time).
                                builder.startVector(1, data.length, 1);
                                for (int k = data.length - 1; k >= 0; k--) {
                                    builder.addByte(data[k]);
                                }
                                int dataVector = builder.endVector();
                                builder.startObject(3);
                                builder.addLong(2, time, 0L);
                                builder.addOffset(1, dataVector, 0);
                                builder.addInt(0, type, 0);
                                arrayList.add(Integer.valueOf(builder.endObject()));
                                total = newTotal;
                                lastId = id;
                            }
                        } catch (Exception e) {
                            // Any failure while reading a page, including a null blob, discards
                            // all packed rows and returns null, and the finally still closes the
                            // cursor.
                            MapsSupport.logErrorException(dataTunnel.tag, e);
                            return null;
                        }
                    } finally {
                        StringUtils.closeCursor(cursor);
                    }
                }
                // lastId >= 0 means at least one row was packed. The header is built only now, and
                // the root object marks field 1 with byte 1 and stores the items in field 3 rather
                // than kind 0's field 2.
                if (lastId >= 0) {
                    int size = arrayList.size();
                    int[] items = new int[size];
                    for (int k = 0; k < arrayList.size(); k++) {
                        items[k] = ((Integer) arrayList.get(k)).intValue();
                    }
                    int header = DeviceInfo.buildHeader(builder);
                    int identifier = GnssEncoder.identifier;
                    builder.startVector(4, size, 4);
                    for (int k = size - 1; k >= 0; k--) {
                        builder.addOffset(items[k]);
                    }
                    int itemsVector = builder.endVector();
                    builder.startObject(4);
                    builder.addByte(1, (byte) 1, 0);
                    builder.addOffset(0, header, 0);
                    builder.addOffset(3, itemsVector, 0);
                    builder.finish(builder.endObject());
                    uploadRecord.bytes = builder.sizedByteArray();
                    uploadRecord.id = lastId;
                    // The summed size column is the amount markUploaded charges, the same column
                    // getUploadedSize adds up.
                    uploadRecord.size = total;
                    return uploadRecord;
                }
                return null;
            }
        }
    }

    /**
     * Sets a kind-0 config's lastId back to -1, the value buildPayload also starts from. Other
     * kinds keep no such state, so for them the call does nothing.
     */
    public final void resetLastId() {
        switch (this.kind) {
            case 0:
                ((DbTunnelConfig) this.source).lastId = -1L;
                return;
            default:
                return;
        }
    }

    /**
     * Has the same effect as resetLastId: -1 for kind 0 and nothing otherwise.
     */
    public final void clearLastId() {
        switch (this.kind) {
            case 0:
                ((DbTunnelConfig) this.source).lastId = -1L;
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 maps i = 2 to enableUploadWifi and any other i to enableUploadMobile, both defaulting
     * to true. Other kinds map i = 1 to enableUploadMobile and any other i to enableUploadWifi,
     * both defaulting to false. So i = 3 reads the mobile flag in kind 0 but the Wi-Fi flag
     * otherwise.
     */
    public final boolean isUploadEnabled(int i) {
        switch (this.kind) {
            case 0:
                TaggedHolder taggedHolder = ((DbTunnelConfig) this.source).config;
                String str = i == 2 ? "enableUploadWifi" : "enableUploadMobile";
                return ((JSONObject) taggedHolder.first).optBoolean(str, true);
            default:
                JSONObject jSONObject = ((DataTunnel) this.source).config.json;
                return i == 1 ? jSONObject.optBoolean("enableUploadMobile", false) : jSONObject.optBoolean("enableUploadWifi", false);
        }
    }

    /**
     * Returns the daily limit for the network (i = 2 is Wi-Fi, anything else mobile) minus the
     * client's used quota for retryCount and i. Kind 0 defaults both limits to 2000000; other
     * kinds default to 30000000 for Wi-Fi and 400000 for mobile. Example: another kind with i = 1
     * and 150000 used gives 250000. The result goes negative once usage passes the limit.
     */
    public final long getRemainingQuota(int i) {
        switch (this.kind) {
            case 0:
                DbTunnelConfig dbTunnelConfig = (DbTunnelConfig) this.source;
                JSONObject jSONObject = (JSONObject) dbTunnelConfig.config.first;
                return (i == 2 ? jSONObject.optLong("maxUploadSizePerDayWifi", 2000000L) : jSONObject.optLong("maxUploadSizePerDayMobile", 2000000L)) - dbTunnelConfig.client.getUsedQuota(dbTunnelConfig.retryCount, i);
            default:
                DataTunnel dataTunnel = (DataTunnel) this.source;
                JSONObject jSONObject2 = dataTunnel.config.json;
                return (i == 2 ? jSONObject2.optLong("maxUploadSizePerDayWifi", 30000000L) : jSONObject2.optLong("maxUploadSizePerDayMobile", 400000L)) - dataTunnel.client.getUsedQuota(dataTunnel.retryCount, i);
        }
    }

    /**
     * Returns the per-request size cap, chosen by i == 2 for Wi-Fi, with default 400000 in both
     * kinds.
     */
    public final long getSizeOfPerRequest(int i) {
        switch (this.kind) {
            case 0:
                TaggedHolder taggedHolder = ((DbTunnelConfig) this.source).config;
                String str = i == 2 ? "sizeOfPerRequestWifi" : "sizeOfPerRequestMobile";
                return ((JSONObject) taggedHolder.first).optLong(str, 400000L);
            default:
                TunnelConfig tunnelConfig = ((DataTunnel) this.source).config;
                String key = i == 2 ? "sizeOfPerRequestWifi" : "sizeOfPerRequestMobile";
                return tunnelConfig.json.optLong(key, 400000L);
        }
    }

    /**
     * Reads key uploadTimeout with default 120000 in both kinds.
     */
    public final int getUploadTimeout() {
        switch (this.kind) {
            case 0:
                return ((JSONObject) ((DbTunnelConfig) this.source).config.first).optInt("uploadTimeout", 120000);
            default:
                return ((DataTunnel) this.source).config.json.optInt("uploadTimeout", 120000);
        }
    }

    // Fails fast when the tunnel has no configuration.
    public final void requireConfig() {
        switch (this.kind) {
            case 0:
                ((DbTunnelConfig) this.source).config.getClass();
                return;
            default:
                ((DataTunnel) this.source).config.getClass();
                return;
        }
    }

    /**
     * Null-checks config through getClass, which throws NullPointerException on null, then returns
     * the shared StorageMonitor's availability.
     */
    public final boolean hasStorage() {
        switch (this.kind) {
            case 0:
                ((DbTunnelConfig) this.source).config.getClass();
                return StorageMonitor.instance.isAvailable();
            default:
                ((DataTunnel) this.source).config.getClass();
                return StorageMonitor.instance.isAvailable();
        }
    }

    /**
     * Kind 0 counts the table's rows and multiplies by 24, the per-row size buildPayload charges,
     * so 50 rows give 1200. For kind 0, a DatabaseException is logged and the provider reset,
     * leaving 0, and any other failure is logged and also yields 0. Other kinds return sum(size)
     * over the table, 0 when the cursor is null or empty or the query fails, and the cursor is
     * closed in every case.
     */
    public final long getUploadedSize() {
        switch (this.kind) {
            case 0: {
                long size = 0L;
                try {
                    DbTunnelConfig dbTunnelConfig = (DbTunnelConfig) this.source;
                    DbProvider db = dbTunnelConfig.db;
                    String table = dbTunnelConfig.tableName;
                    db.getClass();
                    try {
                        size = db.helper.count(table);
                    } catch (DatabaseException e) {
                        MapsSupport.logErrorCause(e, "DBProvider", e.getMessage());
                        db.reset();
                    }
                    size *= 24;
                } catch (Exception e2) {
                    MapsSupport.logErrorException("NewCountTunnel", e2);
                }
                return size;
            }
            default: {
                DataTunnel dataTunnel = (DataTunnel) this.source;
                Cursor cursor = null;
                long size;
                try {
                    size = 0L;
                    try {
                        cursor = dataTunnel.db.query(dataTunnel.tableName, new String[]{"sum(size)"}, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            size = cursor.getLong(0);
                        }
                    } catch (Exception e3) {
                        MapsSupport.logErrorException(dataTunnel.tag, e3);
                        return size;
                    }
                } finally {
                    StringUtils.closeCursor(cursor);
                }
                return size;
            }
        }
    }
}
