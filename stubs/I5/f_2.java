// Stand-in for a session object of a merged library (its Handler is e),
// reached only by library bodies of merged classes; compile-only.
package I5;

public class f_2 {
    public Object a;
    public Object b;
    public Object e;
    public void i() {
        throw new UnsupportedOperationException();
    }
}
