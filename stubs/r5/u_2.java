// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The sign-in coordinator.
package r5;

import java.util.Set;

public class u_2 {
    /** the connection it signs in */
    public G.A_2 i;
    /** the sign-in client */
    public q5.c_2 h;
    /** the requested scopes */
    public Set f;
}
