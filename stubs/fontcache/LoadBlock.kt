package fontcache

// Stand-in for the suspend loading block that Compose ui-text's AsyncTypefaceCache.runCached takes,
// reached only by library bodies of merged classes; compile-only.
interface LoadBlock {
    suspend fun invoke(): Any?
}
