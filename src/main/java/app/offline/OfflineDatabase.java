/*
 * Keeps two local SQL stores, OffLocation.db and OffStatistics.db. Each has AP and CL tables: the
 * location store holds coordinates, accuracy, confidence, timestamp and frequency, and the
 * statistics store holds origin ids, frequency counters and a time. A lazily built singleton opens
 * both stores and gives each an open listener. Frequency bumps first zero the confidence of the
 * matching location row, then change the statistics row. Maintenance methods scale counters,
 * report row counts and time spans, and cap table sizes. A DatabaseException usually triggers a
 * bounded rerun of the table creation for the store that failed.
 */
package app.offline;

import maps.loader.MapsSupport;

import cursors.DbCursor;

import storage.SqlDatabase;
import storage.SqlDatabaseFactory;

import core.EventReporter2;
import core.AppContext;

import app.util.holder.StateHolder;

import location.model.LocationFix;
import location.model.StatusInfo;

import iod.registry.StringUtils;

import scan.CellInfoHolder;

import consumer.ConsumerAdapter;

import dbsupport.ContentValuesBuilder;
import dbsupport.DatabaseException;

import record.CellRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class OfflineDatabase {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile OfflineDatabase instance;
    /**
     * Same order as the leading columns of the location tables; the frequency column is not
     * listed.
     */
    public static final String[] locationColumns = {"id", "lat", "lng", "acc", "conf", "timestamp"};
    public static final String[] statisticsColumns = {"id", "originid", "frequency"};

    public final SqlDatabase locationDb;
    public final SqlDatabase statisticsDb;
    public final ReentrantReadWriteLock lock;
    /**
     * Counts calls to recreateStatisticsDb that reran table creation; the recreate methods stop
     * once a counter reaches 3, and nothing in this class resets it.
     */
    public int statisticsRetryCount;
    public int locationRetryCount;

    public OfflineDatabase() {
        // Each store gets its own DbOpenListener, tagged 0 for the location store and 1 for the
        // statistics store.
        locationDb = ((SqlDatabaseFactory) AppContext.databaseFactory).open(2, "OffLocation.db");

        locationDb.setCallback(new DbOpenListener(this, 0));

        statisticsDb = ((SqlDatabaseFactory) AppContext.databaseFactory).open(2, "OffStatistics.db");

        statisticsDb.setCallback(new DbOpenListener(this, 1));

        lock = new ReentrantReadWriteLock();
    }

    /**
     * Idempotent because of IF NOT EXISTS; a null store is skipped, and SQL errors are logged
     * rather than thrown.
     */
    public final void createLocationTables() {
        SqlDatabase l = locationDb;
        if (l == null) {
            return;
        }

        try {
            // AP and CL share one schema, and frequency starts at 0 unless a writer sets it.
            l.execSql("CREATE TABLE IF NOT EXISTS AP ( id LONG PRIMARY KEY, lat INTEGER, lng INTEGER, acc INTEGER, conf INTEGER, timestamp LONG, frequency INTEGER DEFAULT 0);");
            l.execSql("CREATE TABLE IF NOT EXISTS CL ( id LONG PRIMARY KEY, lat INTEGER, lng INTEGER, acc INTEGER, conf INTEGER, timestamp LONG, frequency INTEGER DEFAULT 0);");
        } catch (Exception e) {
            MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
        }
    }

    public final void createStatisticsTables() {
        SqlDatabase s = statisticsDb;
        if (s == null) {
            return;
        }

        try {
            // The originid column is LONG in AP but TEXT in CL, which matches the two branches in
            // fillStatsValues.
            s.execSql("CREATE TABLE IF NOT EXISTS AP ( id LONG PRIMARY KEY, originid LONG, frequency INTEGER DEFAULT 0, time LONG DEFAULT 0);");
            s.execSql("CREATE TABLE IF NOT EXISTS CL ( id LONG PRIMARY KEY, originid TEXT, frequency INTEGER DEFAULT 0, time LONG DEFAULT 0);");
        } catch (Exception e) {
            MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
        }
    }

    /**
     * Does not drop anything: it only reruns the CREATE IF NOT EXISTS statements. It works at most
     * three times per instance, so the fourth and later calls return at once.
     */
    public final void recreateLocationDb() {
        if (locationRetryCount >= 3) {
            return;
        }

        locationRetryCount++;

        createLocationTables();
    }

    public final void recreateStatisticsDb() {
        if (statisticsRetryCount >= 3) {
            return;
        }

        statisticsRetryCount++;

        createStatisticsTables();
    }

    /**
     * The lock is taken only while instance is still null, so later calls read the volatile field
     * without synchronizing.
     */
    public static OfflineDatabase getInstance() {
        if (instance == null) {
            synchronized (OfflineDatabase.class) {
                if (instance == null) {
                    instance = new OfflineDatabase();
                }
            }
        }

        return instance;
    }

    /**
     * Reuses the caller's builder after clearing it. A non-empty originid string wins; otherwise
     * the numeric one is stored, so ("", 42) stores originid=42. Frequency always starts at 0.
     */
    public static void fillStatsValues(ContentValuesBuilder contentValues, long id, String originid, long numOriginId) {
        contentValues.clear();
        contentValues.putLong(id, "id");

        if (!StringUtils.isEmpty(originid)) {
            contentValues.values.put("originid", originid);
        } else {
            contentValues.putLong(numOriginId, "originid");
        }

        contentValues.putInt(0, "frequency");
    }

    /**
     * The timestamp is the current time, not a time taken from the record, so a rewritten row
     * looks freshly seen to purgeOldRows.
     */
    public static void fillLocationValues(ContentValuesBuilder contentValues, CellRecord record) {
        long time;

        contentValues.clear();
        contentValues.putLong(record.getId(), "id");
        contentValues.putInt(record.getLat(), "lat");
        contentValues.putInt(record.getLng(), "lng");
        Short accuracy = record.getAccuracy();
        contentValues.values.put("acc", accuracy);
        Byte confidence = record.getConfidence();
        contentValues.values.put("conf", confidence);

        time = System.currentTimeMillis();

        // Stored in seconds, the same unit as the cutoff in purgeOldRows and the time column set
        // by updateTime.
        contentValues.putLong(time / 1000, "timestamp");
    }

    /**
     * A null list gives an empty set. Empty or unparseable strings map to the sentinel -1 and are
     * skipped, so a literal "-1" is dropped too, and duplicates collapse.
     */
    public static HashSet<Long> idsFromStrings(ArrayList<String> ids) {
        HashSet<Long> set = new HashSet<>();

        if (ids == null) {
            return set;
        }

        for (String str : ids) {
            long id;
            if (!StringUtils.isEmpty(str)) {
                try {
                    id = AppContext.numberParser.parseLong(str);
                } catch (Throwable e) {
                    id = -1;
                }
            } else {
                id = -1;
            }

            if (id != -1) {
                set.add(id);
            }
        }

        return set;
    }

    /**
     * Each id is first mapped through CellInfoHolder.originIdOf and then parsed. Unlike
     * idsFromStrings, a parse failure adds -1 to the set instead of skipping the entry.
     */
    public static HashSet<Long> parseIdSet(List<Long> ids) {
        HashSet<Long> set = new HashSet<>();

        if (ids == null) {
            return set;
        }

        for (long id : ids) {
            String originId = CellInfoHolder.originIdOf(id);
            long parsed;

            try {
                parsed = AppContext.numberParser.parseLong(originId);
            } catch (Throwable e) {
                parsed = -1;
            }

            set.add(parsed);
        }

        return set;
    }

    /**
     * Works on the statistics store: numIds are removed from CL and numOriginIds from AP. A failed
     * delete triggers a recreate attempt, and the loop goes on with the next id.
     */
    public final void deleteIds(HashSet<Long> numIds, HashSet<Long> numOriginIds) {
        SqlDatabase db = statisticsDb;

        for (long id : numIds) {
            try {
                db.delete("CL", "id=?", new String[]{String.valueOf(id)});
            } catch (DatabaseException e) {
                recreateStatisticsDb();
            }
        }

        for (Long originId : numOriginIds) {
            try {
                db.delete("AP", "id=?", new String[]{String.valueOf(originId)});
            } catch (DatabaseException e) {
                recreateStatisticsDb();
            }
        }
    }

    /**
     * The row id is entry.baseTime. The location row's confidence is zeroed before the increment
     * is added in SQL, so the increment needs no read first, and a missing row simply updates
     * nothing.
     */
    public final void incrementApFrequency(StatusInfo entry) {
        ContentValuesBuilder contentValues = new ContentValuesBuilder();
        SqlDatabase stats = statisticsDb;

        try {
            resetConfidence("AP", contentValues, entry.baseTime);

            StringBuilder buffer = new StringBuilder("update AP set frequency = frequency + ")
                    .append(((ConsumerAdapter) StateHolder.instance.second).getIncrementValue())
                    .append(" where id = ")
                    .append(entry.baseTime);

            stats.execSql(buffer.toString());
        } catch (Throwable e) {
            MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
        }
    }

    /**
     * Same flow as incrementApFrequency but for CL, keyed by fix.cellId.
     */
    public final void incrementClFrequency(LocationFix fix) {
        long id = fix.cellId;
        ContentValuesBuilder contentValues = new ContentValuesBuilder();

        try {
            resetConfidence("CL", contentValues, id);
            statisticsDb.execSql("update CL set frequency = frequency + "
                    + ((ConsumerAdapter) StateHolder.instance.second).getIncrementValue()
                    + " where id = " + id);
        } catch (Throwable e) {
            MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
        }
    }

    /**
     * Clears the caller's builder and sets only the time column, in seconds. Database errors
     * trigger a recreate attempt; any other error is logged.
     */
    public final void updateTime(String table, long id, ContentValuesBuilder contentValues) {
        try {
            contentValues.clear();

            long timestamp = System.currentTimeMillis();

            contentValues.putLong(timestamp / 1000, "time");
            statisticsDb.update(table, contentValues, "id=?", new String[]{String.valueOf(id)});
        } catch (DatabaseException e) {
            recreateStatisticsDb();
        } catch (Throwable e) {
            MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
        }
    }

    /**
     * A read-modify-write, unlike the SQL-side increments. freq stays -1 when the row is absent or
     * the query fails, and then no update runs. A stored frequency of 4 becomes 5.
     */
    public final void bumpFrequency(String table, long id, ContentValuesBuilder contentValues) {
        int freq = -1;
        SqlDatabase db = statisticsDb;

        DbCursor cursor = null;
        try {
            DbCursor c = db.query(table, new String[]{"frequency"}, "id=?", new String[]{String.valueOf(id)}, null, null);
            cursor = c;

            if (cursor != null && cursor.moveToFirst()) {
                freq = cursor.getInt(0);
            }
        } catch (DatabaseException e) {
            recreateStatisticsDb();
        } catch (Throwable e) {
            MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
        } finally {
            // The cursor is closed even when the query threw, and close errors are swallowed so
            // they cannot hide the result.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }

        if (freq >= 0) {
            contentValues.clear();
            contentValues.putInt(freq + 1, "frequency");

            try {
                db.update(table, contentValues, "id=?", new String[]{String.valueOf(id)});
            } catch (DatabaseException e) {
                recreateStatisticsDb();
            }
        }
    }

    /**
     * Targets the location store even though the frequency callers work on statistics. It clears
     * and overwrites the caller's builder, so the builder is not reusable afterwards.
     */
    public final void resetConfidence(String table, ContentValuesBuilder contentValues, long id) {
        contentValues.clear();
        contentValues.putInt(0, "conf");

        try {
            locationDb.update(table, contentValues, "id=?", new String[]{String.valueOf(id)});
        } catch (DatabaseException e) {
            recreateLocationDb();
        }
    }

    /**
     * Multiplies each positive frequency by the scale factor, and the cast truncates: with a
     * factor of 0.5, a frequency of 7 becomes 3. A failure here is only logged at debug level and
     * does not stop the report below.
     */
    public final void scaleFrequencies() {
        SqlDatabase statsDb = statisticsDb;
        SqlDatabase locDb = locationDb;
        DbCursor c2 = null;

        try {
            statsDb.execSql("update AP set frequency = Cast((frequency * " + ((ConsumerAdapter) StateHolder.instance.second).getScaleFactor() + ") as int) where frequency > 0");
            statsDb.execSql("update CL set frequency = Cast((frequency * " + ((ConsumerAdapter) StateHolder.instance.second).getScaleFactor() + ") as int) where frequency > 0");
        } catch (Throwable e) {
            MapsSupport.logDebug("OfflineDatabase", e.toString());
        }

        DbCursor cur1 = null;

        try {
            locDb.beginTransaction();

            StringBuilder sb = new StringBuilder();

            // Builds "count,earliest,latest" for AP, then "*count,earliest,latest" for CL. For
            // example, 3 AP rows spanning 100..200 and 2 CL rows spanning 150..180 give
            // "3,100,200*2,150,180".
            cur1 = locDb.rawQuery("AP", "select min(timestamp) as early_time, max(timestamp) as last_time, count(timestamp) cnt from AP ");

            if (cur1 != null && cur1.moveToFirst()) {
                long earlyTime = cur1.getLong(0);
                long lastTime = cur1.getLong(1);
                int count = cur1.getInt(2);
                sb.append(count).append(",").append(earlyTime).append(",").append(lastTime);
            }

            c2 = locDb.rawQuery("CL", "select min(timestamp) as early_time, max(timestamp) as last_time, count(timestamp) cnt from CL ");

            if (c2 != null && c2.moveToFirst()) {
                long earlyTime = c2.getLong(0);
                long lastTime = c2.getLong(1);
                int count = c2.getInt(2);
                sb.append("*").append(count).append(",").append(earlyTime).append(",").append(lastTime);
            }

            String statsStr = sb.toString();
            // Empty only when neither cursor produced a first row; if only CL did, the string
            // starts with "*".
            if (!StringUtils.isEmpty(statsStr)) {
                // getBytes uses the platform default charset.
                EventReporter2.report(100508, statsStr.getBytes());
            }

            // The transaction wraps only the two reads here; the frequency scaling above ran
            // outside it.
            locDb.setTransactionSuccessful();
        } catch (DatabaseException e) {
            recreateLocationDb();
        } catch (Throwable e) {
            MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
        } finally {
            if (cur1 != null) {
                try {
                    cur1.close();
                } catch (Throwable ignored) {
                }
            }

            if (c2 != null) {
                try {
                    c2.close();
                } catch (Throwable ignored) {
                }
            }

            try {
                locDb.endTransaction();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Removes stale rows, then caps each location table, all within one transaction on the
     * location store.
     */
    public final void purgeOldRows() {
        SqlDatabase db = locationDb;

        DbCursor c1 = null;
        DbCursor c2 = null;

        try {
            db.beginTransaction();
            // drop rows older than 90 days
            long timestamp = System.currentTimeMillis();
            // 7776000 seconds is 90 × 86400. With a current time of 10,000,000 s the cutoff is
            // 2,224,000, and rows stamped earlier are removed.
            long cutoff = timestamp / 1000 - 7776000L;

            db.delete("AP", "timestamp<?", new String[]{String.valueOf(cutoff)});
            // The cutoff is recomputed for CL, so it can be a second later than the AP one.
            timestamp = System.currentTimeMillis();
            cutoff = timestamp / 1000 - 7776000L;

            db.delete("CL", "timestamp<?", new String[]{String.valueOf(cutoff)});
            // rows beyond the newest 200000 are deleted
            c1 = db.query("AP", new String[]{"id"}, null, null, "timestamp DESC,frequency DESC LIMIT 200000, -1", null);

            // LIMIT 200000, -1 skips the newest 200000 rows (ties broken by higher frequency) and
            // returns every row after them. Each one is deleted by id while the cursor is walked.
            if (c1 != null && c1.moveToFirst()) {
                while (!c1.isAfterLast()) {
                    long id = c1.getLong(0);
                    db.delete("AP", "id=?", new String[]{String.valueOf(id)});
                    c1.moveToNext();
                }
            }

            c2 = db.query("CL", new String[]{"id"}, null, null, "timestamp DESC,frequency DESC LIMIT 200000, -1", null);

            if (c2 != null && c2.moveToFirst()) {
                while (!c2.isAfterLast()) {
                    long id = c2.getLong(0);
                    db.delete("CL", "id=?", new String[]{String.valueOf(id)});
                    c2.moveToNext();
                }
            }

            // Marked successful only after both the purge and the caps finish; any exception skips
            // this line.
            db.setTransactionSuccessful();
        } catch (DatabaseException e) {
            recreateLocationDb();
        } catch (Throwable e) {
            MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
        } finally {
            if (c1 != null) {
                try {
                    c1.close();
                } catch (Throwable ignored) {
                }
            }

            if (c2 != null) {
                try {
                    c2.close();
                } catch (Throwable ignored) {
                }
            }

            try {
                db.endTransaction();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Keeps the 10000 most frequent rows in each statistics table. Rows with equal frequency have
     * no set order, so which ones survive at the boundary is not fixed.
     */
    public final void trimRows() {
        SqlDatabase db = statisticsDb;
        DbCursor c1 = null;
        DbCursor c2 = null;

        try {
            // The deletions for both tables happen in a single transaction on the statistics
            // store.
            db.beginTransaction();

            // rows beyond the 10000 most frequent are deleted
            c1 = db.query("AP", new String[]{"id"}, null, null, "frequency DESC LIMIT 10000, -1", null);

            if (c1 != null && c1.moveToFirst()) {
                while (!c1.isAfterLast()) {
                    long id = c1.getLong(0);
                    db.delete("AP", "id=?", new String[]{String.valueOf(id)});
                    c1.moveToNext();
                }
            }

            c2 = db.query("CL", new String[]{"id"}, null, null, "frequency DESC LIMIT 10000, -1", null);

            if (c2 != null && c2.moveToFirst()) {
                while (!c2.isAfterLast()) {
                    long id = c2.getLong(0);
                    db.delete("CL", "id=?", new String[]{String.valueOf(id)});
                    c2.moveToNext();
                }
            }

            db.setTransactionSuccessful();
        } catch (DatabaseException e) {
            recreateStatisticsDb();
        } catch (Throwable e) {
            MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
        } finally {
            if (c1 != null) {
                try {
                    c1.close();
                } catch (Throwable e) {
                    MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
                }
            }

            if (c2 != null) {
                try {
                    c2.close();
                } catch (Throwable e) {
                    MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
                }
            }

            try {
                db.endTransaction();
            } catch (Throwable e) {
                MapsSupport.logWarning("OfflineDatabase", MapsSupport.stackTraceToString(e));
            }
        }
    }

    /**
     * Writes into the location store; callers fill the builder, for example with
     * fillLocationValues. Only DatabaseException is caught, which triggers a recreate attempt, and
     * any other exception reaches the caller.
     */
    public final void replaceRow(String table, ContentValuesBuilder contentValues) {
        SqlDatabase db = locationDb;

        try {
            db.replace(table, contentValues, 5);
        } catch (DatabaseException e) {
            recreateLocationDb();
        }
    }
}
