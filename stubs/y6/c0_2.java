// Stand-in for maps-compose's internal MarkerNode,
// reached only by library bodies of merged classes; compile-only.
package y6;

public class c0_2 {
    /** The map object of the node. */
    public Object b;
}
