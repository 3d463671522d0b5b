package app.image.request

import android.content.Context

/**
 * Per-request resolved configuration.
 */
data class Options(
    val context: Context,
    val size: C2.h_2,
    val scale: C2.g_2,
    val precision: C2.d_2,
    val diskCacheKey: String?,
    val fileSystem: H8.l_2,
    val memoryCachePolicy: B2.b_2,
    val diskCachePolicy: B2.b_2,
    val networkCachePolicy: B2.b_2,
    val extras: n2.h_2,
)
