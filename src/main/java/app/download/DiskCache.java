/*
 * Keeps one downloaded file per subclass, backed by a directory that the constructor creates or
 * prunes, a store built from AppContext.serviceFactory, and string values read under namePrefix.
 * Construction deletes regular files older than 30 days anywhere under the directory, breadth
 * first, and leaves subdirectories in place. FileDownloadCallback clears loading, writes the value
 * that readValue returns, and hands the file to onDownloaded.
 */
package app.download;

import java.util.concurrent.Semaphore;

import app.ime.TaggedHolder;

import core.AppContext;

import prefs.GoogleMapKt;

import service.CellRequestCallback;
import service.ServiceFactory;

import iod.registry.StringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Abstract base class for a cached downloaded file and its stored key.
 */
public abstract class DiskCache {

    public final TaggedHolder store;
    public final String namePrefix;
    public final String directory;
    /**
     * Set outside this class; hasFile treats null and a missing file alike.
     */
    public File file;
    public int retries = 0;
    /**
     * Volatile so other threads see the flag once FileDownloadCallback clears it on a result.
     */
    public volatile boolean loading;
    public final Semaphore lock;

    public DiskCache(String namePrefix, String directory, CellRequestCallback cache) {
        this.namePrefix = namePrefix;
        this.directory = directory;

        if (!StringUtils.isEmpty(directory)) {
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            } else if (dir.exists()) {
                // 2592000000 ms is 30 × 24 × 3600 × 1000, so a file last modified 31 days ago is
                // deleted and one from 29 days ago is kept.
                long now = System.currentTimeMillis();

                // Cleanup expired files (>30 days)
                if (dir.isFile()) {
                    if (dir.isFile() && now - dir.lastModified() > 2592000000L) {
                        dir.delete();
                    }
                } else {
                    ArrayList<File> queue = new ArrayList<>();
                    queue.add(dir);
                    while (queue.size() > 0) {
                        // remove(0) takes the oldest entry, so directories are walked level by
                        // level; listFiles gives null for an unreadable entry, which is then
                        // skipped.
                        File child = queue.remove(0);
                        File[] files = child.listFiles();
                        if (files != null && files.length > 0) {
                            for (File file : files) {
                                if (file.isDirectory()) {
                                    queue.add(file);
                                } else if (file.isFile() && file.isFile() &&
                                        now - file.lastModified() > 2592000000L) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
            }
        }

        ServiceFactory factory = (ServiceFactory) AppContext.serviceFactory;
        this.store = factory.create(cache, null);
        this.lock = new Semaphore(1);
    }

    public abstract void onDownloaded(File f, boolean fromNetwork);

    public abstract String getKey();

    public final String readValue(String key) {
        // Missing keys read as an empty string; FileDownloadCallback writes under namePrefix +
        // keyPrefix + keySuffix, so readValue(keyPrefix + keySuffix) reads that entry.
        return GoogleMapKt.getString(namePrefix + key, "");
    }

    public final boolean hasFile() {
        return this.file != null && this.file.exists();
    }
}
