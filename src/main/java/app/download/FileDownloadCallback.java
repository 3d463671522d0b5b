/*
 * Handles the outcome of a file download for a DiskCache: it clears the cache's loading flag,
 * keeps the stored value under namePrefix + keyPrefix + keySuffix in step with the result, passes
 * the file to onDownloaded when it is usable, and logs every outcome.
 */
package app.download;

import prefs.GoogleMapKt;

import common.EntryImageLoader;

import maps.loader.MapsSupport;

/**
 * File download response callback with cache.
 */
public final class FileDownloadCallback extends EntryImageLoader {

    public final DiskCache cache;
    public final String keyPrefix;
    public final String keySuffix;

    public FileDownloadCallback(DiskCache cache, String keyPrefix, String keySuffix) {
        this.cache = cache;
        this.keyPrefix = keyPrefix;
        this.keySuffix = keySuffix;
    }

    public final void onFileResult(int success, int code, String etag, Throwable throwable) {
        cache.loading = false;
        int deleted = 0;

        // A 304 is tested before success, so it wins whatever success holds; with no local file
        // the stored value is blanked instead.
        if (code == 304) {
            if (cache.hasFile()) {
                cache.onDownloaded(cache.file, false);
            } else {
                GoogleMapKt.putString(cache.namePrefix + keyPrefix + keySuffix, "");
            }
        } else if (success == 1) {
            GoogleMapKt.putString(cache.namePrefix + keyPrefix + keySuffix, etag);
            cache.onDownloaded(cache.file, true);
        } else if (success == 3 && cache.hasFile()) {
            try {
                long now = System.currentTimeMillis();
                if (now - cache.file.lastModified() < 5000L) {
                    cache.file.delete();
                    deleted = 1;
                }
            } catch (Exception ignored) {}
        }

        MapsSupport.logVerbose("FileLoader",
                "file download : " + success + "," + cache.getKey() + "," + code + "," + deleted);

        if (throwable != null) {
            MapsSupport.logErrorException("FileLoader", throwable);
        }
    }

    @Override
    public final void onResult(int status, int code, Throwable error) {
    }
}
