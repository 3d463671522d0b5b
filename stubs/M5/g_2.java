// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The sign-in response.
package M5;

public class g_2 {
    public p5.a_2 b;
    public s5.s_2 c;
}
