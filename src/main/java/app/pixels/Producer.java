/*
 * Declares a producer whose produce method takes a Kotlin continuation, and shares one initial
 * Coil size resolver built from the original size.
 */
package app.pixels;

import coil.size.RealSizeResolver;
import coil.size.Size;

public interface Producer {
    public static final RealSizeResolver initial = createInitial();

    public static RealSizeResolver createInitial() {
        Size defaultSpec = Size.ORIGINAL;
        return new RealSizeResolver(defaultSpec);
    }

    Object produce(kotlin.coroutines.Continuation continuation);
}
