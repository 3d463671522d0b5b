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

    public WcdmaCellInfo() {
    }

    public WcdmaCellInfo(boolean registered, boolean fromList) {
        super(registered, fromList);
    }

    @Override
    protected String idKey() {
        return lac + "#" + cid;
    }
}
