package batch;

import upload.UploadManager;

/** The upload gate's callback: hands a ready batch to the upload manager. */
public class BatchCallback {
    public final UploadManager uploadManager;

    public BatchCallback(UploadManager uploadManager) {
        this.uploadManager = uploadManager;
    }
}
