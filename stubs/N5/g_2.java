// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The exception that wraps a continuation's failure.
package N5;

public class g_2 extends RuntimeException {
}
