package uploader;

/**
 * The collection's uploader under the names that the collection's callback and phone-state router
 * use: its queue (stopped on teardown), its phone-state listener and its handler; the resume's
 * names (router, requestCallback, flusher) are app.exceptions.ExceptionHolder's.
 */
public abstract class ExceptionHolder extends app.exceptions.ExceptionHolder {
    /** A queue.UploadQueue. */
    public Object uploadQueue;
    /** The location.collection.EventRouter (kind 2) that flushes on a connectivity change. */
    public Object modeListener;
    /** The app.ime.TaggedHolder that the router posts the flush on. */
    public Object taggedHolder;
}
