package workconfig;

// Stand-in for an image loader's default request options (likely Coil 3's ImageRequest.Defaults),
// reached only by library bodies of merged classes; compile-only.
public final class Defaults {
    public static final Object DEFAULT = new Object();

    private Defaults() {
    }
}
