package cardview;

// Stand-in for CardView's internal padding helpers (RoundRectDrawableWithShadow's
// calculateHorizontalPadding and calculateVerticalPadding), reached only by the CardView padding
// body merged into CardPaddingHelper; compile-only.
public final class CardViewUtils {
    public static float calculateHorizontalPadding(float radius, float shadowSize, boolean preventCornerOverlap) {
        return 0f;
    }
    public static float calculateVerticalPadding(float radius, float shadowSize, boolean preventCornerOverlap) {
        return 0f;
    }
}
