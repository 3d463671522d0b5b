// Stand-in for an internal of Coil 3 compose (AsyncImageState: model, equality delegate, image
// loader), reached only by library bodies of merged classes; compile-only.
package scope;

public final class PainterScope {
}
