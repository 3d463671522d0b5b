package ranking;

import cell.CellInfoBase;

/** Ranks cells of one reading that have the same age and level. */
public final class CellRanking {
    private CellRanking() {
    }

    /** The registered cell ranks first, then a serving one; the others score 0. */
    public static int score(CellInfoBase cell) {
        return (cell.isRegistered ? 2 : 0) + (cell.isServing ? 1 : 0);
    }
}
