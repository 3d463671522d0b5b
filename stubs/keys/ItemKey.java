package keys;

// Stand-in for an unidentified library keyed item ordered by its key in a merged comparator;
// compile-only.
public interface ItemKey {
    Comparable key();
}
