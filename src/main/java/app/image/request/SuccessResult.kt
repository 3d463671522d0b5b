package app.image.request

data class SuccessResult(
    val image: n2.i_2,
    val request: B2.g_2,
    val dataSource: q2.h_2,
    val memoryCacheKey: w2.a_2?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : B2.j {

    /**
     * Returns the request this result was produced for.
     */
    override fun a(): B2.g_2 = request
}
