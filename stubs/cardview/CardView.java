// Stand-in for androidx.cardview's CardView (not on the class path), reached only by the CardView
// library body of a merged helper; compile-only.
package cardview;

public class CardView {
    public boolean getUseCompatPadding() {
        throw new UnsupportedOperationException();
    }

    public boolean getPreventCornerOverlap() {
        throw new UnsupportedOperationException();
    }
}
