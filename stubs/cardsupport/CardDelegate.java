// Stand-in for androidx.cardview's CardViewDelegate (not on the class path), reached only by the
// CardView library body of a merged helper; compile-only.
package cardsupport;

public class CardDelegate {
    public Object background;
    public Object cardView;

    public void setPadding(int left, int top, int right, int bottom) {
        throw new UnsupportedOperationException();
    }
}
