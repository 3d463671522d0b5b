// Stand-in for an obfuscated library internal (no served package has it under any name),
// reached only by library bodies of merged classes; compile-only.
package E1;

public class D_2 implements Runnable {
    public D_2(Object target, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
