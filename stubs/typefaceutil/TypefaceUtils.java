// Stand-in for Material Components' TypefaceUtils.maybeCopyWithFontWeightAdjustment, reached only
// by the library body app.text.TextAppearance; null means no adjustment.
package typefaceutil;

import android.content.res.Configuration;
import android.graphics.Typeface;

public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    public static Typeface adjustForConfiguration(Configuration configuration, Typeface typeface) {
        return null;
    }
}
