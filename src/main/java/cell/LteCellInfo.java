package cell;

public class LteCellInfo extends CellInfoBase {
    public int tac;
    public int ci;
    public int pci;
    public int earfcn;
    public int rsrp;
    public int rsrq;
    public int snr;
    public int cqi;
    public int rssi;
    public int timingAdvance;
    public int bandwidth;
    public String plmn;
    public String operator;
    public int extra;

    public LteCellInfo() {
    }

    /** Cells of this type are only read from the modem's cell-info list. */
    public LteCellInfo(boolean registered) {
        super(registered, true);
    }

    @Override
    protected String idKey() {
        return tac + "#" + ci;
    }
}
