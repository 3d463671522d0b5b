package app.transfer;

/**
 * An item queued for upload, weighed by the queue against its size limits.
 */
public interface SizeEstimator {
    long estimateSize();
}
