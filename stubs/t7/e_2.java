// Stand-in for a value a merged library's session object holds,
// reached only by library bodies of merged classes; compile-only.
package t7;

public class e_2 {
}
