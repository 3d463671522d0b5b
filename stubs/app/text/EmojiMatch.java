// Stand-in for an internal of emoji2 (TypefaceEmojiRasterizer with its metadata flags), reached only by library bodies of merged classes;
// compile-only.
package app.text;

public final class EmojiMatch {
    public int flags;
}
