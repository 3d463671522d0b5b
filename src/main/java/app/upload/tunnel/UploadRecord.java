/*
 * Non-zero-kind batch: encoded bytes, the last packed row ID, and the summed row sizes.
 */
package app.upload.tunnel;

public final class UploadRecord {
    public byte[] bytes;
    public long id;
    public long size;
}
