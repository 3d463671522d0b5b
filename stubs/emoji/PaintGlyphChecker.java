package emoji;

import android.text.TextPaint;

import androidx.emoji2.text.EmojiCompat;

// Stand-in for emoji2's internal DefaultGlyphChecker, reached only by library bodies of merged
// classes; compile-only.
public class PaintGlyphChecker implements EmojiCompat.GlyphChecker {
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<>();

    public final TextPaint paint = new TextPaint();

    @Override
    public boolean hasGlyph(CharSequence charSequence, int start, int end, int sdkAdded) {
        throw new UnsupportedOperationException();
    }
}
