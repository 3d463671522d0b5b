// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// A connection of the API manager to one client.
package G;

public class A_2 {
    /** service binding reported */
    public boolean a;
    /** the client */
    public Object b;
    /** the API key */
    public Object c;
    /** the account accessor, once signed in */
    public Object d;
    /** the scopes, once signed in */
    public Object e;
    /** the API manager */
    public Object f;

    /** fails the connection */
    public void c(p5.a_2 result) {
        throw new UnsupportedOperationException();
    }
}
