package app.upload;

/** The collection's uploader as TaskRunnable case 15 flushes it; upload.UploadManager is the one. */
public abstract class UploadManager {
    /** Uploads what is waiting now rather than at the next tick. */
    public abstract void flush();
}
