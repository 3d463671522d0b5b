package emojistate;

import emoji.EmojiNode;

// Stand-in for emoji2's internal EmojiProcessor.ProcessorSm, reached only by library bodies of
// merged classes; compile-only.
public class StateMachine {
    public Object currentNode;
    public Object flushNode;
    public int state;
    public int matchCount;
    public int lastCodepoint;

    public StateMachine(EmojiNode root, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        this.currentNode = root;
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public boolean isPresentation() {
        throw new UnsupportedOperationException();
    }
}
