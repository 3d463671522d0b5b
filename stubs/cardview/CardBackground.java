package cardview;

import android.graphics.Rect;

// Stand-in for CardView's internal RoundRectDrawableWithShadow, reached only by the CardView
// padding body merged into CardPaddingHelper; compile-only.
public class CardBackground {
    public float radius;
    public float shadowSize;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public void updateCardInsets(Rect bounds) {
    }
    public void invalidateSelf() {
    }
}
