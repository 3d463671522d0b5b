package cell;

public class NrCellInfo extends CellInfoBase {
    public int tac;
    public long nci;
    public int pci;
    public int nrarfcn;
    public int rsrp;
    public int rsrq;
    public int sinr;
    public int rssi;
    public String plmn;
    public String operator;
    public int extra;

    public NrCellInfo() {
    }

    /** Cells of this type are only read from the modem's cell-info list. */
    public NrCellInfo(boolean registered) {
        super(registered, true);
    }

    @Override
    protected String idKey() {
        return tac + "#" + nci;
    }
}
