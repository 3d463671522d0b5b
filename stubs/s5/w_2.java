// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The preconditions.
package s5;

public final class w_2 {
    public static void e(Object value) {
        throw new UnsupportedOperationException();
    }
}
