/*
 * Size estimator that counts every item as 1, shared through one static instance.
 */
package app.upload.tunnel;

public final class UnitSizeEstimator implements app.transfer.SizeEstimator {
    public static final UnitSizeEstimator instance = new UnitSizeEstimator();

    @Override
    public final long estimateSize() {
        return 1L;
    }
}
