// Stand-in for androidx.cardview's RoundRectDrawableWithShadow padding statics (not on the class
// path), reached only by the CardView library body of a merged helper; compile-only.
package cardview;

public final class CardViewUtils {
    public static float calculateHorizontalPadding(float radius, float shadowSize, boolean preventCornerOverlap) {
        throw new UnsupportedOperationException();
    }

    public static float calculateVerticalPadding(float radius, float shadowSize, boolean preventCornerOverlap) {
        throw new UnsupportedOperationException();
    }
}
