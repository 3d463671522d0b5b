// Stand-in for kotlinx.serialization's PolymorphicSerializer with its private fields,
// reached only by library bodies of merged classes; compile-only.
package m8;

public class d_2 {
    /** The base class, a KClass. */
    public Object a;
    /** The private annotations list. */
    public java.util.List<java.lang.annotation.Annotation> b;
}
