package app.ui.compare;

// Stand-in for an unidentified library keyed item that a merged comparator orders by key;
// compile-only.
public class EntryLocationEffect {
    public Comparable key;
}
