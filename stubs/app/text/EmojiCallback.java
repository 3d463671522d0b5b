// Stand-in for an internal of emoji2 (EmojiProcessor.EmojiProcessCallback), reached only by library bodies of merged classes;
// compile-only.
package app.text;

public interface EmojiCallback {
    boolean handleEmoji(CharSequence sequence, int start, int end, EmojiMatch match);

    Object getResult();
}
