// Stand-in for kotlinx.coroutines' handleCoroutineException under its merged obfuscated name,
// reached only by a library body of a merged class; compile-only.
package c8;

public final class D_2 {
    public static void q(Object context, Throwable exception) {
        throw new UnsupportedOperationException();
    }
}
