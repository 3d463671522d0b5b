package emojiseed;

import emoji.EmojiCallback;
import emoji.EmojiMetadata;

// Stand-in for emoji2's internal EmojiProcessor.MarkExclusionCallback, reached only by library
// bodies of merged classes; compile-only.
public class SeedCallback implements EmojiCallback {
    public SeedCallback(String text, int unused) {
    }

    @Override
    public boolean onEmoji(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object result() {
        throw new UnsupportedOperationException();
    }
}
