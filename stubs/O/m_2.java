package O;

// Stand-in for Compose foundation's Selection.AnchorInfo (Kotlin-internal there), under its merged
// obfuscated name, reached only by library bodies of merged classes; compile-only.
public final class m_2 {
    /** offset */
    public int b;
    /** selectableId */
    public long c;
}
