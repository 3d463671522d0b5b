// Stand-in for a maps-compose internal (maps-compose is not on the class path), reached only by
// the GoogleMap body merged into the app; compile-only.
package y6;

public class q_2 {
    public Object d;
}
