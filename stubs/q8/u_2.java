// Stand-in for kotlinx.serialization's internal ObjectSerializer with its private fields,
// reached only by library bodies of merged classes; compile-only.
package q8;

public class u_2 {
    /** The private annotations list. */
    public Object c;
    /** The enum values. */
    public Object b;
}
