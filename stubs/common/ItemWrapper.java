package common;

// Stand-in for an unidentified library wrapper ordered by its value in a merged comparator;
// compile-only.
public class ItemWrapper {
    public Object value;
}
