// Stand-in for maps-compose's internal MapApplier,
// reached only by library bodies of merged classes; compile-only.
package y6;

public class q_2 {
    /** The nodes on the map. */
    public java.util.List<Object> g = new java.util.ArrayList<>();
    public Object d;
}
