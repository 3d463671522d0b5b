package cell;

/**
 * One cell seen by the modem, as the engine keeps it for network-location requests and collection
 * uploads. Codes (MCC, MNC, PLMN, operator) are kept as the text the telephony API gives.
 */
public class CellInfoBase extends app.cell.CellInfoBase {
    public boolean isRegistered;
    public boolean isServing;
    /** Short code of the cell's area and id, computed when a track is encoded. */
    public int cellCode;
    /** When the cell was seen, in milliseconds. */
    public long timestamp;
    /** The same on the wall clock, as a network-location request dates its cells. */
    public long updateTime;
    public String mcc;
    public String mnc;
    /** When the signal cache first saw the cell at its present level, in elapsed-realtime millis. */
    public long time;
    /**
     * Set for a cell read from the modem's cell-info list, whose timestamp is the modem's own
     * reading; the signal cache then dates the cell back by the reading's age.
     */
    public boolean minimumGroup;
    /** The signal level in ASU; 99 when the modem does not know it. */
    public int asu;
    /** The phone roams on the cell's network. */
    public boolean roaming;
    /** When the modem read the cell, in elapsed-realtime millis. */
    public long elapsedRealtimeMillis;

    public CellInfoBase() {
    }

    /** A cell the reader made: fromList is true for one from the modem's cell-info list. */
    public CellInfoBase(boolean registered, boolean fromList) {
        this.isRegistered = registered;
        this.minimumGroup = fromList;
        this.locked = fromList;
    }

    /** How long ago the modem read the cell, in milliseconds. */
    public long age() {
        return android.os.SystemClock.elapsedRealtime() - elapsedRealtimeMillis;
    }

    /** The cell's identity in the signal cache: its type and network codes. */
    public String getKey() {
        return getClass().getSimpleName() + "#" + mcc + "#" + mnc + "#" + idKey();
    }

    /** The area and cell ids of the cell's type; each type names its own. */
    protected String idKey() {
        return String.valueOf(cellCode);
    }

    /**
     * Parses a numeric code such as an MCC or MNC; missing or non-numeric text gives
     * Integer.MAX_VALUE, the "unknown" value the request encoding writes as 65535.
     */
    public static int normalize(String code) {
        if (code == null) {
            return Integer.MAX_VALUE;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** normalize under the name the request builder calls. */
    public static int parseCode(String code) {
        return normalize(code);
    }

    /**
     * Packs a numeric text such as a PLMN ("46000") into an int for upload; missing or non-numeric
     * text gives 0, which the upload tables leave unwritten.
     */
    public static int encodeText(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
