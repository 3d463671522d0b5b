// Stand-in for Coil 3's getExtra on ImageRequest and Options, which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.image;

import app.image.request.ImageRequest;
import app.image.request.Options;

public final class ExtrasAccess {
    private ExtrasAccess() {
    }

    public static Object requestExtra(ImageRequest request, Object key) {
        throw new UnsupportedOperationException();
    }

    public static Object optionsExtra(Options options, Object key) {
        throw new UnsupportedOperationException();
    }
}
