package O;

// Stand-in for Compose foundation's Selection (Kotlin-internal there), under its merged obfuscated
// name, reached only by library bodies of merged classes; compile-only.
public final class n_2 {
    /** start */
    public final m_2 a;
    /** end */
    public final m_2 b;
    /** handlesCrossed */
    public final boolean c;

    public n_2(m_2 start, m_2 end, boolean handlesCrossed) {
        this.a = start;
        this.b = end;
        this.c = handlesCrossed;
    }

    /** copy$default: mask bit 1 keeps start, bit 2 keeps end, bit 4 keeps handlesCrossed. */
    public static n_2 a(n_2 self, m_2 start, m_2 end, boolean handlesCrossed, int mask) {
        return new n_2(
                (mask & 1) != 0 ? self.a : start,
                (mask & 2) != 0 ? self.b : end,
                (mask & 4) != 0 ? self.c : handlesCrossed);
    }
}
