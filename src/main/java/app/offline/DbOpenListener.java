package app.offline;

import offline.location.OfflineLocationDatabase;

import storage.SqlDatabase;

/**
 * Creates an offline database's tables when its file is opened; kind names the owner: 0 the
 * offline positions (OfflineDatabase's OffLocation.db), 1 their use counts (OffStatistics.db), 14
 * the offline location table.
 */
public final class DbOpenListener implements SqlDatabase.OpenCallback {
    public final Object owner;
    public final int kind;

    public DbOpenListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onOpen(SqlDatabase database) {
        switch (kind) {
            case 0:
                ((OfflineDatabase) owner).createLocationTables();
                break;
            case 1:
                ((OfflineDatabase) owner).createStatisticsTables();
                break;
            case 14:
                ((OfflineLocationDatabase) owner).createTable();
                break;
            default:
                break;
        }
    }
}
