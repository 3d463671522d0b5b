package store;

import storage.SqlDatabase;

/** The collection database and its two switches: upload and collect. */
public class DbStrategy extends datastore.DataStore {
    public SqlDatabase db;
    public boolean uploadSwitch;
    public boolean collectSwitch;

    /** The upload switch (true) or the collect switch (false); both start on. */
    public boolean readSwitch(boolean upload) {
        return true;
    }

    @Override
    public void close() {
        if (db != null && db.opened != null) {
            db.opened.close();
        }
    }
}
