package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;

import dbsupport.DatabaseException;

import storage.SqlDatabase;

/**
 * An upload tunnel's SQLite file: the tunnels read their rows in batches, delete what was sent
 * and count what is left. SQLite failures come out as DatabaseException.
 */
public final class DbProvider {
    /** Counts a table's rows. */
    public final class TableHelper {
        public long count(String table) {
            try {
                return DatabaseUtils.queryNumEntries(database.db(), table);
            } catch (SQLException e) {
                throw new DatabaseException(e);
            }
        }
    }

    public final SqlDatabase database;
    public final TableHelper helper = new TableHelper();

    public DbProvider(SqlDatabase database) {
        this.database = database;
    }

    /** orderBy may end with a LIMIT clause; limit is the row limit or null. */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        return database.query(table, columns, selection, selectionArgs, orderBy, limit).cursor;
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    /** Creates the table unless it is there; columns is the column list in SQL. */
    public void createTable(String table, String columns) {
        database.execSql("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
    }

    public long insert(String table, ContentValues values) {
        try {
            return database.db().insert(table, null, values);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    /** Closes the file after a failure; the next call opens it again. */
    public void reset() {
        try {
            database.helper.close();
        } catch (Throwable ignored) {
        }
    }
}
