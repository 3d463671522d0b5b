// Stand-in for an internal of emoji2 (TypefaceEmojiSpan), reached only by library bodies of merged classes;
// compile-only.
package app.text;

public final class EmojiSpanImpl {
    public EmojiSpanImpl(EmojiMatch match) {
    }
}
