// Stand-in for Material Components' CollapsingTextHelper (set*TypefaceInternal and recalculate),
// reached only by the library body app.text.FontCallbackWrapper; compile-only.
package fontrequest;

import android.graphics.Typeface;

public class PendingFontRequest {
    public boolean updateTypeface(Typeface typeface) {
        return false;
    }

    public void refresh(boolean force) {
    }
}
