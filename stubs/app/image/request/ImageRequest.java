// Stand-in for Coil 3's ImageRequest, which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.image.request;

import android.content.Context;

import app.image.Extras;

public final class ImageRequest {
    public Context context;
    public Defaults defaults;
    public Extras extras;
    public coil.request.CachePolicy memoryCachePolicy;
    public coil.request.CachePolicy diskCachePolicy;
    public coil.request.CachePolicy networkCachePolicy;
    public coil.size.Scale scale;
    public coil.size.Precision precision;
    public String diskCacheKey;
    public okio.FileSystem fileSystem;

    public static final class Defaults {
        public Extras extras;
    }
}
