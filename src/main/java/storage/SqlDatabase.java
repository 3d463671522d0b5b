package storage;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cursors.DbCursor;

import dbsupport.ContentValuesBuilder;
import dbsupport.DatabaseException;

/**
 * One SQLite file of the engine, opened on first use. SQLite failures come out as
 * DatabaseException; the open callback runs each time the file is opened, so the owner can create
 * its tables.
 */
public final class SqlDatabase {
    /** Runs when the file has been opened. */
    public interface OpenCallback {
        void onOpen(SqlDatabase database);
    }

    public final SQLiteOpenHelper helper;
    public volatile OpenCallback callback;
    /** The open file, once the helper has opened it. */
    public volatile SQLiteDatabase opened;

    public SqlDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void setCallback(OpenCallback callback) {
        this.callback = callback;
    }

    /** Called by the factory's open helper once the file is open. */
    public void onOpened(SQLiteDatabase db) {
        opened = db;
        OpenCallback current = callback;
        if (current != null) {
            current.onOpen(this);
        }
    }

    public SQLiteDatabase db() {
        SQLiteDatabase current = opened;
        if (current != null && current.isOpen()) {
            return current;
        }
        try {
            return helper.getWritableDatabase();
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public void beginTransaction() {
        try {
            db().beginTransaction();
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public void setTransactionSuccessful() {
        try {
            db().setTransactionSuccessful();
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public void endTransaction() {
        try {
            db().endTransaction();
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    /** orderBy may end with a LIMIT clause; limit is the row limit or null. */
    public DbCursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        try {
            return new DbCursor(db().query(table, columns, selection, selectionArgs, null, null, orderBy, limit));
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public long replace(String table, ContentValuesBuilder values, int conflictAlgorithm) {
        try {
            return db().insertWithOnConflict(table, null, new ContentValues(values.values), conflictAlgorithm);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public int update(String table, ContentValuesBuilder values, String whereClause, String[] whereArgs) {
        try {
            return db().update(table, new ContentValues(values.values), whereClause, whereArgs);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    /** Runs a SELECT written out in full; table only names what it reads, for the caller's logs. */
    public DbCursor rawQuery(String table, String sql) {
        try {
            return new DbCursor(db().rawQuery(sql, null));
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return db().delete(table, whereClause, whereArgs);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    /** Runs a statement that changes the schema. */
    public void execSql(String sql) {
        try {
            db().execSQL(sql);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    /** Runs a statement that changes rows. */
    public void execUpdate(String sql) {
        try {
            db().execSQL(sql);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }
}
