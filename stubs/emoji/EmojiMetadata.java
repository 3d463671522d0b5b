package emoji;

// Stand-in for emoji2's TypefaceEmojiRasterizer with its internal cache bits and flatbuffer
// metadata item, reached only by library bodies of merged classes; compile-only.
public class EmojiMetadata {
    public int flags;

    public Table table() {
        throw new UnsupportedOperationException();
    }

    /** The flatbuffer table of the metadata item. */
    public static class Table {
        public Object buffer;
        public int position;

        public int fieldOffset(int field) {
            throw new UnsupportedOperationException();
        }
    }
}
