// Stand-in for Coil 3's VALID_TRANSFORMATION_CONFIGS, which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.image.hardware;

import android.graphics.Bitmap;

import java.util.Set;

public final class BitmapConfigs {
    public static Set<Bitmap.Config> validForTransformations;

    private BitmapConfigs() {
    }
}
