// Stand-in for Kotlin's EmptyCoroutineContext under its merged obfuscated name, reached only by a
// library body of a merged class; compile-only.
package F7;

public final class j {
    public static final j a = new j();
}
