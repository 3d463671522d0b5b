// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The success callback.
package N5;

public interface e_2 {
    void onSuccess(Object result);
}
