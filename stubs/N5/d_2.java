// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The failure callback.
package N5;

public interface d_2 {
    void d(Exception exception);
}
