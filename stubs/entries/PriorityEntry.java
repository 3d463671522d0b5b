package entries;

// Stand-in for an unidentified library record ordered by priority in a merged comparator;
// compile-only.
public class PriorityEntry {
    public int priority;
}
