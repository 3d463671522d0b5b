package r0;

// Stand-in for Compose ui-graphics' colorspace DoubleFunction (Kotlin-internal there), under its
// merged obfuscated name, reached only by library bodies of merged classes; compile-only.
public interface i_2 {
    /** invoke */
    double c(double value);
}
