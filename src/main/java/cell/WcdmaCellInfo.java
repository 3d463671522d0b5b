package cell;

public class WcdmaCellInfo extends CellInfoBase {
    public int lac;
    public int cid;
    public int psc;
    public int uarfcn;
    public int ecNo;
    public int rssi;
    public String plmn;
    public String operator;
    public int extra;

    @Override
    protected String idKey() {
        return lac + "#" + cid;
    }
}
