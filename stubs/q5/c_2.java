// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// An API client.
package q5;

import java.util.Set;

public interface c_2 {
    /** requires sign-in */
    boolean l();

    /** gets the remote service */
    void m(s5.f_2 accessor, Set scopes);

    /** the scopes for a connection without sign-in */
    Set a();

    /** disconnects */
    void b(String reason);

    /** disconnects the sign-in client */
    void e();
}
