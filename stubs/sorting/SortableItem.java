package sorting;

// Stand-in for a beacon scan record of the location engine, with just the members that the
// comparators read; compile-only.
public class SortableItem {
    public long timestamp;
    public int priority;
}
