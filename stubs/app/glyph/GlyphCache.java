// Stand-in for an internal of Jetpack Compose (ui-text LruCache), reached only by library bodies of merged
// classes; compile-only.
package app.glyph;

public final class GlyphCache {
}
