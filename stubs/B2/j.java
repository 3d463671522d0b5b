// Stand-in for Coil 3's sealed ImageResult (getRequest renamed a), which Coil 2's sealed class
// can't take the place of; reached only by library bodies of merged classes; compile-only.
package B2;

public interface j {
    coil.request.ImageRequest a();
}
