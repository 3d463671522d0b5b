package extra;

/** One encoded record of a collection upload and its kind (what data holds). */
public final class ExtraRecord {
    public final int kind;
    public final byte[] data;

    public ExtraRecord(int kind, byte[] data) {
        this.kind = kind;
        this.data = data;
    }
}
