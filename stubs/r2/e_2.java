// Stand-in for Coil's internal DiskLruCache,
// reached only by library bodies of merged classes; compile-only.
package r2;

public class e_2 {
    /** Whether the journal had errors. */
    public boolean l;
}
