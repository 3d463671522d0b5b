// Stand-in for Coil 3's coil3.size.Dimension (Coil 3 is not on the class path; Coil 2's Dimension is
// a sealed class), reached only by the library body Pixels; compile-only.
package app.pixels;

public interface Dimension {
}
