package K;

// Stand-in for internals of Compose foundation (findFollowingBreak / findPrecedingBreak of
// StringHelpers, under a merged obfuscated name), reached only by library bodies of merged
// classes; compile-only.
public final class d0_2 {
    /** findFollowingBreak */
    public static int q(int index, CharSequence text) {
        throw new UnsupportedOperationException();
    }

    /** findPrecedingBreak */
    public static int t(int index, CharSequence text) {
        throw new UnsupportedOperationException();
    }
}
