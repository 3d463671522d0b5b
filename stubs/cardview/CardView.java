package cardview;

// Stand-in for androidx.cardview.widget.CardView (not on the class path), reached only by the
// CardView padding body merged into CardPaddingHelper; compile-only.
public class CardView {
    public boolean getUseCompatPadding() {
        return false;
    }
    public boolean getPreventCornerOverlap() {
        return false;
    }
}
