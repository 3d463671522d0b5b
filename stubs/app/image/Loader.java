// Stand-in for Coil 3's ImageLoader, which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.image;

public final class Loader {
}
