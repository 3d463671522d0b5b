package app.transfer;

/** What the upload server answered: the HTTP status, or -1 when nothing was sent or received. */
public final class UploadResult {
    /** A batch that was not sent: wrong payload type, no URL or no connection. */
    public static final UploadResult INVALID = new UploadResult(-1);

    public final int code;

    public UploadResult(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }
}
