/*
 * Kind-0 batch: encoded bytes, the highest row ID packed, and the size as rows times 24.
 */
package app.upload.tunnel;

public final class UploadPayload {
    public byte[] bytes;
    public long lastId;
    public long size;
}
