// Stand-in for Material Components' com.google.android.material.resources.TextAppearanceFontCallback
// (R8 form), reached only by the library bodies in app.text; compile-only.
package font;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onFontLoadFailed(int reason);
}
