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

    @Override
    protected String idKey() {
        return tac + "#" + ci;
    }
}
