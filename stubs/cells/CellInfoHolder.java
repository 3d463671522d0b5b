package cells;

// Stand-in for a Wi-Fi access-point record of the location engine, with just the members that the
// comparators read; compile-only.
public class CellInfoHolder {
    public int priority;
    public long timestamp;
}
