// Stand-in for an internal of a library the build had merged in (an obfuscated library class), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package s8;

public class o_2 {
    public static kotlinx.serialization.json.JsonNamingStrategy o(kotlinx.serialization.descriptors.SerialDescriptor p0, kotlinx.serialization.json.Json p1) { throw new UnsupportedOperationException(); }
    public static void f(java.util.Map p0, kotlinx.serialization.descriptors.SerialDescriptor p1, String p2, int p3) { throw new UnsupportedOperationException(); }
}
