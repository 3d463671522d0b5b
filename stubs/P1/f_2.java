// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The holder of a listener's value.
package P1;

public class f_2 {
    public Object b;
}
