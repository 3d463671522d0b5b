package encoder;

import com.amap.api.col._3sl.dd;

/** Table helpers of the collection upload's flat-buffer schema. */
public final class GnssEncoder {
    /** Bytes of an offset in the encoded tables; writers read it before opening a table. */
    public static final int headerOffset = 4;
    /** The same guard under the name the upload tunnels read. */
    public static final int identifier = headerOffset;

    private GnssEncoder() {
    }

    /**
     * A cell-history entry of a GSM, LTE or WCDMA cell: type in slot 0, area code (LAC or TAC) in
     * 1, cell id in 2 and age in seconds in 3. Returns the table's offset.
     */
    public static int encodeEntry(dd builder, byte type, int area, int cellId, short age) {
        builder.startObject(4);
        builder.addInt(2, cellId, 0);
        builder.addInt(1, area, 0);
        builder.addShort(3, age, 0);
        builder.addByte(0, type, 0);
        return builder.endObject();
    }
}
