/*
 * Holds a successful image load's decoded image, originating request, data source, cache keys and
 * sampling flags; a() returns the request.
 */
package app.image.request

data class SuccessResult(
    val image: image.DecodedImage,
    val request: coil.request.ImageRequest,
    val dataSource: coil.decode.DataSource,
    val memoryCacheKey: coil.memory.MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : B2.j {

    override fun a(): coil.request.ImageRequest = request
}
