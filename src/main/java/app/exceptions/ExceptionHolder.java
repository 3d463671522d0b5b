package app.exceptions;

/**
 * The collection's uploader as the collection's resume (InitTask case 5) rebinds it: its
 * phone-state router, the thread that router's events run on, and its flush scheduler.
 */
public abstract class ExceptionHolder extends app.upload.UploadManager {
    /** The location.collection.EventRouter (kind 2) registered with the phone-state source. */
    public Object router;
    /** The service.CellRequestCallback the router's events run on. */
    public Object requestCallback;
    /** The app.flush.Flusher of the uploads. */
    public Object flusher;
}
