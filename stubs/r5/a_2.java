// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The key of an API in the API manager.
package r5;

public class a_2 {
}
