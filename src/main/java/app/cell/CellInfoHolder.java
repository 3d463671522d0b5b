package app.cell;

/** The cell the device is on, as the network-info provider reports it: its id. */
public class CellInfoHolder {
    public long id;
}
