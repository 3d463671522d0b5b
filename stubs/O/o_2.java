package O;

// Stand-in for an internal of Compose foundation (the Paragraph and Word boundary functions of
// SelectionAdjustment, under their merged obfuscated name), reached only by library bodies of
// merged classes; compile-only.
public final class o_2 {
    /** Paragraph boundary function */
    public static final Object b = new Object();
    /** Word boundary function */
    public static final Object c = new Object();
}
