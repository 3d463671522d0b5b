package layout;

// Stand-in for an unidentified library row ordered by index in a merged comparator; compile-only.
public class LayoutRow {
    public int index;
}
