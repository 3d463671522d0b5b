/*
 * Wraps a FontCallback so that a retrieved typeface is applied to the captured TextPaint, via
 * TextAppearance.applyTypeface with the captured Context, before the wrapped callback sees it.
 * Load failures pass through unchanged. TextAppearance.updateMeasureState creates one per async
 * fetch, so the paint updates when the font arrives.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import font.FontCallback;

public final class FontCallbackForwarder extends FontCallback {
    public final TextAppearance appearance;
    public final FontCallback callback;
    public final Context context;
    public final TextPaint paint;

    public FontCallbackForwarder(TextAppearance appearance, Context context, TextPaint paint, FontCallback callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override // font.FontCallback
    public final void onFontLoadFailed(int reason) {
        this.callback.onFontLoadFailed(reason);
    }

    @Override // font.FontCallback
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        this.appearance.applyTypeface(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, synchronous);
    }
}
