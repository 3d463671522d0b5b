package records;

/** A record of the engine: its type and encoded bytes (a collected scan, a track snapshot). */
public class Record {
    public int type;
    public byte[] data;

    public Record(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
