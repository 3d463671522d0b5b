// Stand-in for an obfuscated library internal (no served package has it under any name),
// reached only by library bodies of merged classes; compile-only.
package d8;

public class d_2 {
    public android.os.Handler c;
}
