// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The binder stub's version holder.
package s5;

public final class a_2 {
    public static int c;
}
