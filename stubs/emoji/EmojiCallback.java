package emoji;

// Stand-in for emoji2's internal EmojiProcessor.EmojiProcessCallback, reached only by library
// bodies of merged classes; compile-only.
public interface EmojiCallback {
    boolean onEmoji(CharSequence sequence, int start, int end, EmojiMetadata metadata);

    Object result();
}
