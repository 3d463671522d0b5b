// Stand-in for a library's shared scratch array of 91 floats, reached only by the library body of a
// merged helper; compile-only.
package cache;

public final class FloatCache {
    public static float[] cachedFloats;
}
