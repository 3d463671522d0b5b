// Stand-in for an obfuscated library internal (no served package has it under any name),
// reached only by library bodies of merged classes; compile-only.
package a8;

public class a_2 {
    public static long d(long duration) {
        throw new UnsupportedOperationException();
    }
}
