package app.config;

import android.content.Context;

import java.io.File;

import core.AppContext;

/**
 * Watches the folder that holds the engine's database files: usage is that folder, and uploads
 * wait while the disk has too little room left.
 */
public final class StorageMonitor {
    public static final StorageMonitor instance = new StorageMonitor();

    /** Free bytes below which queued rows are not written or read for upload. */
    private static final long MIN_FREE_BYTES = 5L * 1024 * 1024;

    /** The database folder, or null until the engine's Context is set. */
    public volatile File usage;

    private StorageMonitor() {
        usage = folder();
    }

    private static File folder() {
        Object context = AppContext.context;
        if (!(context instanceof Context)) {
            return null;
        }
        return ((Context) context).getDatabasePath("engine").getParentFile();
    }

    public synchronized boolean isAvailable() {
        if (usage == null) {
            usage = folder();
        }
        File dir = usage;
        if (dir == null) {
            return false;
        }
        File probe = dir.exists() ? dir : dir.getParentFile();
        return probe != null && probe.getUsableSpace() >= MIN_FREE_BYTES;
    }
}
