// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The API manager's holder of one API.
package r5;

public class m_2 {
    /** reports a failed connection */
    public void n(p5.a_2 result, Exception exception) {
        throw new UnsupportedOperationException();
    }
}
