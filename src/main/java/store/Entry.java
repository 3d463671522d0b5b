package store;

/** One collected record queued for the collection database: its type and bytes. */
public class Entry {
    public final int type;
    public final byte[] data;

    public Entry(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
