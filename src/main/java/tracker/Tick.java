package tracker;

/** A periodic tick bound to one engine object (2: the upload manager, 6: the offline downloader). */
public class Tick implements Runnable {
    public final Object target;
    public final int kind;

    public Tick(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof upload.UploadManager) {
            ((upload.UploadManager) target).start();
        }
    }
}
