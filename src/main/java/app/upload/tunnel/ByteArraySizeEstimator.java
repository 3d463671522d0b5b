/*
 * Estimates a queued byte array as its length plus 24, so 100 bytes give 124 and null gives 24.
 */
package app.upload.tunnel;

public final class ByteArraySizeEstimator implements app.transfer.SizeEstimator {
    public byte[] bytes;

    @Override
    public final long estimateSize() {
        byte[] data = this.bytes;
        return (data == null ? 0 : data.length) + 24;
    }
}
