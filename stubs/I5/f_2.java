// Stand-in for an obfuscated library internal (no served package has it under any name),
// reached only by library bodies of merged classes; compile-only.
package I5;

public class f_2 {
    public Object e;
    public Object a;

    public void i() {
        throw new UnsupportedOperationException();
    }
}
