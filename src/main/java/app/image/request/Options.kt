package app.image.request

import android.content.Context

/**
 * Per-request resolved configuration.
 */
data class Options(
    val context: Context,
    val size: coil.size.Size,
    val scale: coil.size.Scale,
    val precision: coil.size.Precision,
    val diskCacheKey: String?,
    val fileSystem: okio.FileSystem,
    val memoryCachePolicy: coil.request.CachePolicy,
    val diskCachePolicy: coil.request.CachePolicy,
    val networkCachePolicy: coil.request.CachePolicy,
    val extras: app.image.Extras,
)
