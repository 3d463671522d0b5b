package cell;

public class CdmaCellInfo extends CellInfoBase implements app.cell.CdmaCellInfo {
    public int systemId;
    public int networkId;
    public int baseStationId;
    /** Base-station position as the modem reports it (quarter seconds of arc). */
    public int longitude;
    public int latitude;
    public int rssi;
    public int ecio;

    public CdmaCellInfo() {
    }

    public CdmaCellInfo(boolean registered, boolean fromList) {
        super(registered, fromList);
    }

    @Override
    protected String idKey() {
        return systemId + "#" + networkId + "#" + baseStationId;
    }
}
