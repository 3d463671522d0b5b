// Stand-in for AppCompat's DropDownListView (package-private; its resolve-hover runnable field under
// a merged obfuscated name), reached only by library bodies of merged classes; compile-only.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class v0_2 extends ListView {
    /** mResolveHoverRunnable */
    public Runnable l;

    public v0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
