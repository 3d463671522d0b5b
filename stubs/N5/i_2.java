// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The holder of the task executors.
package N5;

public final class i_2 {
    public static k b;
}
