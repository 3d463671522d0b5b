// Stand-in for an obfuscated library internal (no served package has it under any name),
// reached only by library bodies of merged classes; compile-only.
package k8;

public class c_2 {
    public void f(Object owner) {
        throw new UnsupportedOperationException();
    }
}
