package cell;

public class GsmCellInfo extends CellInfoBase {
    public int lac;
    public int cid;
    public int arfcn;
    public int bsic;
    public int rssi;
    public int rxLevel;
    public int errorRate;
    public int timingAdvance;
    public String plmn;
    public String operator;
    public int extra;

    @Override
    protected String idKey() {
        return lac + "#" + cid;
    }
}
