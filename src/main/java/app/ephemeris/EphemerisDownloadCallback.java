/*
 * Finishes one ephemeris download. On success with a matching hash, it records the file in the
 * manager and notifies listeners; otherwise it asks the manager to schedule a retry.
 */
package app.ephemeris;

import common.EntryImageLoader;
import maps.loader.MapsSupport;

public final class EphemerisDownloadCallback extends EntryImageLoader {

    public final EphemerisManager manager;
    public final String filePath;
    public final String expectedHash;
    /**
     * Holds the file name from the latest-version answer, which onTextAnswer later compares with
     * the next answer.
     */
    public final String version;

    public EphemerisDownloadCallback(EphemerisManager manager, String filePath,
                              String expectedHash, String version) {
        this.manager = manager;
        this.filePath = filePath;
        this.expectedHash = expectedHash;
        this.version = version;
    }

    @Override
    public final void onResult(int status, int code, Throwable cause) {
        // Status 1 is success. A successful download whose hash doesn't match retries without
        // logging, while any other status retries and also logs the status, code and cause
        // message.
        if (status == 1) {
            if (EphemerisManager.isFileValid(this.manager, this.filePath, this.expectedHash)) {
                MapsSupport.logInfo("EphemerisManager", "updateEphemeris is suc");
                this.manager.localPath = this.filePath;
                this.manager.localVersion = this.version;
                this.manager.notifyResult(100, new Object[]{
                        this.manager.localPath, this.manager.localVersion, Boolean.TRUE});
                return;
            }
            EphemerisManager.scheduleRetry(this.manager);
            return;
        }
        EphemerisManager.scheduleRetry(this.manager);
        StringBuilder sb = new StringBuilder("download failed:");
        sb.append(status).append(",").append(code).append(",");
        sb.append(cause != null ? cause.getMessage() : "");
        MapsSupport.logWarning("EphemerisManager", sb.toString());
    }
}
