package offline;

import java.util.HashSet;

/** The keys a lookup matched. */
public class MatchSet {
    public final HashSet<Object> matched;

    public MatchSet(int capacity) {
        matched = new HashSet<>(capacity);
    }
}
