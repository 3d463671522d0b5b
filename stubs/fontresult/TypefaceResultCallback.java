// Stand-in for Material Components' anonymous ResourcesCompat.FontCallback in
// TextAppearance.getFontAsync, reached only by the library body app.text.TextAppearance.
package fontresult;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.text.TextAppearance;
import font.FontCallback;

public final class TypefaceResultCallback extends ResourcesCompat.FontCallback {
    private final TextAppearance appearance;
    private final FontCallback callback;

    public TypefaceResultCallback(TextAppearance appearance, FontCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.fontLoaded = true;
        callback.onFontRetrieved(appearance.typeface, false);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        appearance.fontLoaded = true;
        callback.onFontLoadFailed(reason);
    }
}
