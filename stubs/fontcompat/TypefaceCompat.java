// Stand-in for the private font loader of androidx.core's ResourcesCompat (loadFont without its
// Handler) and its sTempTypedValue, reached only by the library body app.text.TextAppearance; it
// hands the request to ResourcesCompat's public getters.
package fontcompat;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class TypefaceCompat {
    public static final ThreadLocal<TypedValue> resolverLocal = new ThreadLocal<>();

    private TypefaceCompat() {
    }

    public static Typeface requestFont(Context context, int id, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean isRequestFromLayoutInflator,
            boolean isCachedOnly) {
        if (isCachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        if (callback != null) {
            ResourcesCompat.getFont(context, id, callback, null);
            return null;
        }
        return ResourcesCompat.getFont(context, id);
    }
}
