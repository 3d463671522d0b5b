// Stand-in for Coil 3's request extras keys (bitmapConfig, allowRgb565, transformations, allowHardware), which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.image.request;

public final class ImageRequestKeys {
    public static final Object bitmapConfig = new Object();
    public static final Object allowRgb565 = new Object();
    public static final Object transformations = new Object();
    public static final Object allowHardware = new Object();

    private ImageRequestKeys() {
    }
}
