package dbsupport;

import android.content.ContentValues;

/** A row's column values; the value comes before the column name, as the engine writes them. */
public final class ContentValuesBuilder {
    public final ContentValues values = new ContentValues();

    public void clear() {
        values.clear();
    }

    public void putInt(int value, String column) {
        values.put(column, value);
    }

    public void putLong(long value, String column) {
        values.put(column, value);
    }
}
