// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The notifier of a listener holder.
package r5;

public interface g_2 {
    void e(Object listener);
}
