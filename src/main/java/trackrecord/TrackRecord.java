package trackrecord;

/** A collected record under the name the collection's callback uses; records.Record is the one. */
public class TrackRecord {
    /** The record's bytes, encoded before they are handed to the collector. */
    public byte[] payload;
}
