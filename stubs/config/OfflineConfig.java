// Stand-in for Material Components' MaterialResources.getColorStateList, reached only by the
// library body app.text.TextAppearance; reads the attribute as the platform does.
package config;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class OfflineConfig {
    private OfflineConfig() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }
}
