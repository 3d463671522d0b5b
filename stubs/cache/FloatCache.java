package cache;

// Stand-in for a library's shared scratch float array, reached only by a body merged into
// CardPaddingHelper; compile-only.
public final class FloatCache {
    public static float[] cachedFloats;
}
