package emoji;

import android.util.SparseArray;

// Stand-in for emoji2's internal MetadataRepo.Node, reached only by library bodies of merged
// classes; compile-only.
public class EmojiNode {
    public SparseArray<Object> children;
    public EmojiMetadata metadata;
}
