package fontcache;

import androidx.compose.ui.text.font.Font;

// Stand-in for Compose ui-text's internal AsyncTypefaceCache.Key, reached only by library bodies
// of merged classes; compile-only.
public class CacheKey {
    public CacheKey(Font font) {
    }
}
