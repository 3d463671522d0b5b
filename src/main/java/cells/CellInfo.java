package cells;

/** One cell of a fingerprint: its identity, whether the phone is registered on it, and when seen. */
public class CellInfo implements Cloneable {
    public int type;
    public int mcc;
    public int mnc;
    public int lac;
    public long cid;
    public int signal;
    public boolean registered;
    public long timestamp;
    /** The cell bean (cell.*) it was read as, which online requests send; null when none. */
    public cell.CellInfoBase source;

    /** The identity that two scans of the same cell share, e.g. "1-460-0-4117-26738". */
    public String key() {
        return type + "-" + mcc + "-" + mnc + "-" + lac + "-" + cid;
    }

    @Override
    public CellInfo clone() {
        try {
            return (CellInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return key() + (registered ? ",reg" : "") + ",t=" + timestamp;
    }
}
