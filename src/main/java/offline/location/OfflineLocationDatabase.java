/*
 * Caches location records in the LCL table of a local database, read and written through one
 * lazily created shared instance. Callers look rows up by a comma-separated id list with
 * queryRecords, which filters by confidence and then raises each id's frequency and timestamp.
 * markRecordsUsed flags the in-memory records that already have a row, and upsertRecords then
 * updates flagged records in place and replaces the rest. pruneRecords keeps the newest, most used
 * rows. Database errors lead to retryCreateTable; other failures are logged.
 */
package offline.location;

import cursors.DbCursor;

import dbsupport.ContentValuesBuilder;
import dbsupport.DatabaseException;

import storage.SqlDatabase;
import storage.SqlDatabaseFactory;

import location.LocationRecord;

import app.offline.DbOpenListener;

import core.AppContext;

import iod.registry.StringUtils;

import maps.loader.MapsSupport;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class OfflineLocationDatabase {
    public static volatile OfflineLocationDatabase instance = null;
    /**
     * This column order fixes the cursor indexes read below: 0 is id and 7 is timestamp, while
     * frequency at 8 is selected but not read by this class.
     */
    public static final String[] columnNames = {"id", "main", "lat", "lng", "acc", "conf", "nb", "timestamp", "frequency"};
    public int failureCount;
    public SqlDatabase database;
    /**
     * The read lock is held around the frequency update in queryRecords and around all of
     * upsertRecords; no method in this class takes the write lock.
     */
    public ReentrantReadWriteLock lock;

    public OfflineLocationDatabase() {
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the monitor once it is set, and
     * the second null check stops two racing threads from opening the database twice.
     */
    public static OfflineLocationDatabase getInstance() {
        if (instance == null) {
            synchronized (OfflineLocationDatabase.class) {
                if (instance == null) {
                    OfflineLocationDatabase offlineLocationDatabase = new OfflineLocationDatabase();
                    SqlDatabaseFactory sqlDatabaseFactory = (SqlDatabaseFactory) AppContext.databaseFactory;
                    SqlDatabase db = sqlDatabaseFactory.open(2, "lowLocation.db");
                    offlineLocationDatabase.database = db;
                    db.setCallback(new DbOpenListener(offlineLocationDatabase, 14));
                    offlineLocationDatabase.lock = new ReentrantReadWriteLock();
                    // The instance is published only after the database, callback and lock are all
                    // set, so a thread that sees a non-null instance also sees a non-null lock.
                    instance = offlineLocationDatabase;
                }
            }
        }
        return instance;
    }

    /**
     * The builder is cleared first because upsertRecords reuses one builder for every record. The
     * boolean main is stored as 1 or 0, and frequency is not set, so a row inserted from these
     * values gets the column default of 0.
     */
    public static void fillValues(ContentValuesBuilder contentValuesBuilder, LocationRecord locationRecord) {
        contentValuesBuilder.clear();
        contentValuesBuilder.putLong(locationRecord.id, "id");
        boolean isMain = locationRecord.main;
        int value1 = isMain ? 1 : 0;
        contentValuesBuilder.putInt(value1, "main");
        contentValuesBuilder.putInt(locationRecord.lat, "lat");
        contentValuesBuilder.putInt(locationRecord.lng, "lng");
        contentValuesBuilder.putInt(locationRecord.acc, "acc");
        contentValuesBuilder.putInt(locationRecord.conf, "conf");
        contentValuesBuilder.values.put("nb", locationRecord.nb);
        contentValuesBuilder.putLong(locationRecord.timestamp, "timestamp");
    }

    /**
     * idList is placed verbatim inside id IN (...), so it must be a comma-separated list such as
     * "5,9,12". A row's confidence is raised to 100 when it is a main row or its nb text contains
     * a trusted id, and rows still below minimumConfidence are dropped.
     */
    public final ArrayList queryRecords(String idList, ArrayList trustedIds, int minimumConfidence) {
        ArrayList result = new ArrayList();
        DbCursor cursor = null;
        try {
            SqlDatabase db = this.database;
            db.beginTransaction();
            db = this.database;
            String[] columns = columnNames;
            String selection = "id IN (" + idList + ")";
            cursor = db.query("LCL", columns, selection, null, null, null);
            if (cursor != null) {
                boolean moveToFirstSuccess = cursor.moveToFirst();
                if (moveToFirstSuccess) {
                    // The do-while condition never changes inside the loop; the loop ends only at
                    // the isAfterLast break, and each pass moves one row forward.
                    do {
                        if (cursor.isAfterLast()) {
                            break;
                        } else {
                            long id = cursor.getLong(0);
                            int mainFlag = cursor.getInt(1);
                            boolean isMain = (mainFlag == 1);
                            int lat = cursor.getInt(2);
                            int lng = cursor.getInt(3);
                            int acc = cursor.getInt(4);
                            // Main rows count as fully confident whatever their stored conf column
                            // holds.
                            int conf = isMain
                                    ? 100
                                    : cursor.getInt(5);
                            String nb = cursor.getString(6);
                            long timestamp = cursor.getLong(7);
                            // a record whose nb mentions one of the given ids counts as fully confident
                            if (conf < 100 && trustedIds.size() > 0 && !StringUtils.isEmpty(nb)) {
                                Iterator iterator = trustedIds.iterator();
                                boolean hasNext = iterator.hasNext();
                                while (hasNext) {
                                    Long longValue = (Long) iterator.next();
                                    String string = String.valueOf(longValue);
                                    // This is a substring test on the nb text: with nb "301,57"
                                    // and trusted ids [57], a stored conf of 40 becomes 100.
                                    boolean stringContainsCheck = nb.contains(string);
                                    if (stringContainsCheck) {
                                        conf = 100;
                                        break;
                                    }
                                    hasNext = iterator.hasNext();
                                }
                            }
                            // With minimumConfidence 70, rows with conf 100 or 80 are kept and a
                            // row with conf 60 is skipped, though the cursor still moves on.
                            if (conf < minimumConfidence) {
                                cursor.moveToNext();
                            } else {
                                LocationRecord recordsViaCursor = new LocationRecord(isMain, true, id, lat, lng, acc, conf, nb, timestamp);
                                result.add(recordsViaCursor);
                                cursor.moveToNext();
                            }
                        }
                    } while (moveToFirstSuccess);
                }
            }
            db = this.database;
            db.setTransactionSuccessful();
        } catch (DatabaseException dbEx) {
            // The rows collected before the error are still returned. The table made again here
            // is rolled back with the transaction, which ends without success.
            retryCreateTable();
        } catch (Throwable throwable) {
            String errtext = Log.getStackTraceString(throwable);
            MapsSupport.logWarning("MiniOfflineDatabase", errtext);
        } finally {
            // Closing the cursor and ending the transaction share one guard, so a failure here is
            // swallowed and the collected list is still returned.
            try {
                if (cursor != null) {
                    cursor.close();
                }
                SqlDatabase db = this.database;
                db.endTransaction();
            } catch (Throwable throwable2) {
                // ignored
            }
        }

        // bump the usage counter and timestamp of every requested id
        if (!StringUtils.isEmpty(idList)) {
            lock.readLock().lock();

            try {
                SqlDatabase db = this.database;
                // This runs after the read transaction has ended and covers every id in idList,
                // including rows dropped by the confidence filter. The timestamp is in whole
                // seconds; for example, 5,999 ms becomes 5.
                String sql = "update LCL set frequency = frequency + 1 , timestamp = " + System.currentTimeMillis() / 1000L + " where id in (" + idList + ")";
                db.execUpdate(sql);
            } catch (Throwable throwable) {
                String errtext = Log.getStackTraceString(throwable);
                MapsSupport.logWarning("MiniOfflineDatabase", errtext);
            } finally {
                lock.readLock().unlock();
            }
        }

        return result;
    }

    /**
     * Sets used on each record in recordsMap whose id already has a row in LCL, and leaves the
     * other records' flags as they are. upsertRecords reads this flag, so calling this first lets
     * existing rows be updated in place rather than replaced.
     */
    public final void markRecordsUsed(String idList, HashMap recordsMap) {
        SqlDatabase db;

        DbCursor cursor = null;
        db = this.database;
        try {
            db.beginTransaction();
            db = this.database;
            String[] columns = columnNames;
            String selection = "id IN (" + idList + ")";
            cursor = db.query("LCL", columns, selection, null, null, null);
            if (cursor != null) {
                boolean movedToFirst = cursor.moveToFirst();
                if (movedToFirst != false) {
                    do {
                        if (cursor.isAfterLast()) {
                            break;
                        } else {
                            long idColVal = cursor.getLong(0);
                            Long id = idColVal;
                            // Keys must be Long for this lookup to match; an Integer key with the
                            // same value is not found.
                            LocationRecord linkedLocationRecord = (LocationRecord) recordsMap.get(id);
                            if (linkedLocationRecord != null) {
                                linkedLocationRecord.used = true;
                            }

                            cursor.moveToNext();
                        }
                    } while (movedToFirst != false);
                }
            }
            db = this.database;
            db.setTransactionSuccessful();
        } catch (DatabaseException dbEx) {
            retryCreateTable();
        } catch (Throwable throwable2) {
            String errtext = Log.getStackTraceString(throwable2);
            MapsSupport.logWarning("MiniOfflineDatabase", errtext);
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                db = this.database;
                db.endTransaction();
            } catch (Throwable throwable3) {
                // ignored
            }
        }

    }

    public final void upsertRecords(HashMap map) {
        SystemClock.elapsedRealtime();
        Set entrySet = map.entrySet();
        Iterator entryIt = entrySet.iterator();
        ContentValuesBuilder content = new ContentValuesBuilder();
        lock.readLock().lock();

        try {
            SqlDatabase db = this.database;
            db.beginTransaction();
            // records flagged as used get an update statement, the others go through replace
            while (entryIt.hasNext()) {
                Object entry = entryIt.next();
                Map.Entry mapEntry = (Map.Entry) entry;
                LocationRecord record = (LocationRecord) mapEntry.getValue();
                if (record == null) {
                    // null values are skipped
                } else {
                    boolean isUsed = record.used;
                    if (isUsed) {
                        boolean recMain = record.main;
                        int value1 = recMain ? 1 : 0;
                        int value2 = record.lat;
                        int value3 = record.lng;
                        int value4 = record.acc;
                        int value5 = record.conf;
                        long value6 = record.timestamp;
                        String id = String.valueOf(record.id);
                        // The conf <= guard leaves a more confident stored row untouched,
                        // frequency included. A stored 80 against a record's 60 changes nothing,
                        // while a stored 60 against 80 is overwritten and its frequency rises by
                        // 1. An id with no row is not inserted by this branch.
                        String sql = "update LCL set main =  " + value1 + " , lat =  " + value2 + " , lng =  " + value3 + " , acc =  " +
                                value4 + " , conf =  " + value5 + " , timestamp =  " + value6 + " , frequency = frequency +1 where id = " + id +
                                " and conf <= " + value5;
                        db.execUpdate(sql);
                    } else {
                        fillValues(content, record);
                        db = this.database;
                        // A database error on one replace triggers retryCreateTable, and the loop
                        // goes on with the next record in the same transaction.
                        try {
                            String tableName = "LCL";
                            int conflictAlgorithm = 4;
                            db.replace(tableName, content, conflictAlgorithm);
                        } catch (DatabaseException dbEx) {
                            retryCreateTable();
                        }
                    }
                }
            }

            db = this.database;
            db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            String errtext = Log.getStackTraceString(throwable);
            MapsSupport.logWarning("MiniOfflineDatabase", errtext);
        } finally {
            SqlDatabase db = this.database;
            try {
                db.endTransaction();
            } catch (Throwable throwable2) {
                // ignored
            }

            lock.readLock().unlock();
        }
    }

    /**
     * Rows are ordered by newest timestamp, then highest frequency, and each row after the first
     * 100000 is deleted by id within one transaction. With 100003 rows, the three oldest and least
     * used are removed; with 100000 or fewer, the cursor is empty and nothing is deleted.
     */
    public final void pruneRecords() {
        DbCursor cursor = null;
        SqlDatabase db;
        try {
            db = this.database;
            db.beginTransaction();
            String tableName = "LCL";

            String[] columns = new String[]{"id"};

            String selection = null;

            StringBuilder fullSelection = new StringBuilder();
            String sortColumns = fullSelection.append("timestamp")
                    .append(" ").append("DESC").append(",")
                    .append("frequency").append(" ").append("DESC")
                    .toString();
            // skips the newest 100000 rows; every row after them is deleted below
            String tailSort = "LIMIT" + " " + 100000 + ", " + -1;
            // The LIMIT clause rides at the end of the order-by text; in SQLite, a count of -1
            // means no upper bound.
            String orderBy = sortColumns + " " + tailSort;

            cursor = db.query(tableName, columns, selection, null, orderBy, null);
            if (cursor != null) {
                boolean movedToFirst = cursor.moveToFirst();
                if (movedToFirst != false) {
                    do {
                        if (cursor.isAfterLast()) {
                            break;
                        } else {
                            long id = cursor.getLong(0);
                            String[] args = new String[]{String.valueOf(id)};
                            db.delete(tableName, "id=?", args);
                            cursor.moveToNext();
                        }
                    } while (movedToFirst != false);
                }
            }
            db.setTransactionSuccessful();
        } catch (DatabaseException dbEx) {
            retryCreateTable();
        } catch (Throwable throwable) {
            String errtext = Log.getStackTraceString(throwable);
            MapsSupport.logWarning("MiniOfflineDatabase", errtext);
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }

                db = this.database;
                db.endTransaction();
            } catch (Throwable throwable2) {
                String errtext = Log.getStackTraceString(throwable2);
                MapsSupport.logWarning("MiniOfflineDatabase", errtext);
            }
        }
    }

    /**
     * Creates LCL if it does not exist; a null database is skipped, and any exception is logged
     * instead of thrown, so retryCreateTable never sees a failure from here.
     */
    public final void createTable() {
        try {
            SqlDatabase db = this.database;
            if (db != null) {
                db.execSql("CREATE TABLE IF NOT EXISTS LCL ( " +
                        "id LONG PRIMARY KEY, " +
                        "main INTEGER, " +
                        "lat INTEGER, " +
                        "lng INTEGER, " +
                        "acc INTEGER, " +
                        "conf INTEGER, " +
                        "nb VARCHAR, " +
                        "timestamp LONG, " +
                        "frequency INTEGER DEFAULT 0);");
            }
        } catch (Exception e) {
            String errtext = Log.getStackTraceString(e);
            MapsSupport.logWarning("MiniOfflineDatabase", errtext);
        }
    }

    // recreates the table after a database error, at most three times
    public final void retryCreateTable() {
        // failureCount rises only here, so after three attempts later database errors skip the
        // recreation and only the calling method's own cleanup runs.
        int count = failureCount;
        if (count < 3) {
            failureCount = ++count;
            createTable();
        }
    }
}
