package queue;

/** Where the collection's upload batches wait; batch.Gate is the one. */
public abstract class UploadQueue {
    /** Stops taking batches until started again. */
    public abstract void stop();
}
