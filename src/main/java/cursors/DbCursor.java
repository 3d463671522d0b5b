package cursors;

import android.database.Cursor;

/** A query's rows, read through the engine's database wrapper. */
public final class DbCursor {
    public final Cursor cursor;

    public DbCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    public boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    public int getInt(int column) {
        return cursor.getInt(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public String getString(int column) {
        return cursor.getString(column);
    }

    public void close() {
        cursor.close();
    }
}
