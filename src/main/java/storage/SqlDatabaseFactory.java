package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the engine's SQLite files in the app's database folder. */
public final class SqlDatabaseFactory {
    public final Context context;

    public SqlDatabaseFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The file name at the given schema version. Tables are created by the database's open
     * callback; a file of another version is opened as it is.
     */
    public SqlDatabase open(int version, String name) {
        final SqlDatabase[] holder = new SqlDatabase[1];
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                holder[0].onOpened(db);
            }
        };
        holder[0] = new SqlDatabase(helper);
        return holder[0];
    }
}
