package ranking;

import cellinfo.CellInfoBase;

// Stand-in for the location engine's cell score, with just the member that the comparators call;
// compile-only.
public final class CellRanking {
    private CellRanking() {
    }

    public static int score(CellInfoBase cell) {
        throw new UnsupportedOperationException();
    }
}
