package cellinfo;

// Stand-in for a cell record of the location engine, with just the members that the comparators
// read; compile-only.
public class CellInfoBase {
    public long timestamp;
    public int level;

    public long age() {
        throw new UnsupportedOperationException();
    }
}
