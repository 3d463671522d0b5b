package layout;

import java.util.List;

// Stand-in for Compose's LinearGradient brush (colors, packed start and end offsets, tile mode),
// reached only by the gradient bodies merged into CardPaddingHelper; compile-only.
public class LayoutFlow {
    public LayoutFlow(List colors, long start, long end, int tileMode) {
    }
}
