// Stand-in for an obfuscated library internal (no served package has it under any name),
// reached only by library bodies of merged classes; compile-only.
package t7;

public class h_2 {
    public h_2(String token, android.os.Handler handler) {
    }
}
