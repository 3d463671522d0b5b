package records;

import trackrecord.TrackRecord;

/**
 * A record of the engine: its type and encoded bytes (a collected scan, a track snapshot). The
 * bytes are TrackRecord's payload; data reads them under the collector's name.
 */
public class Record extends TrackRecord {
    public int type;

    public Record(int type, byte[] data) {
        this.type = type;
        this.payload = data;
    }

    public byte[] getData() {
        return payload;
    }
}
