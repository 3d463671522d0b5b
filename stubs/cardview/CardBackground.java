// Stand-in for androidx.cardview's RoundRectDrawable (not on the class path), reached only by the
// CardView library body of a merged helper; compile-only.
package cardview;

import android.graphics.Rect;

public class CardBackground {
    public float radius;
    public float shadowSize;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    public void updateCardInsets(Rect bounds) {
        throw new UnsupportedOperationException();
    }

    public void invalidateSelf() {
        throw new UnsupportedOperationException();
    }
}
