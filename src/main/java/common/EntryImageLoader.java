package common;

/**
 * The callback of a file download. status is 1 for a file downloaded and 3 for a failed one; code is
 * the HTTP status (304 when the server's copy has not changed).
 */
public abstract class EntryImageLoader {
    public abstract void onResult(int status, int code, Throwable error);

    /**
     * The same result with the ETag the server gave the file; a callback that keeps the tag
     * overrides this, the others get {@link #onResult}.
     */
    public void onFileResult(int status, int code, String etag, Throwable error) {
        onResult(status, code, error);
    }
}
