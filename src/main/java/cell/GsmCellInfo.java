package cell;

public class GsmCellInfo extends CellInfoBase implements app.cell.GsmCellInfo {
    public int lac;
    public int cid;
    public int arfcn;
    public int bsic;
    /** The primary scrambling code that a legacy cell location gives. */
    public int psc;
    public int rssi;
    public int rxLevel;
    public int errorRate;
    public int timingAdvance;
    public String plmn;
    public String operator;
    public int extra;

    public GsmCellInfo() {
    }

    public GsmCellInfo(boolean registered, boolean fromList) {
        super(registered, fromList);
    }

    @Override
    protected String idKey() {
        return lac + "#" + cid;
    }
}
