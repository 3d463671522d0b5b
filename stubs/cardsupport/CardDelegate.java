package cardsupport;

// Stand-in for CardView's internal CardViewDelegate, reached only by the CardView padding body
// merged into CardPaddingHelper; compile-only.
public class CardDelegate {
    public Object background;
    public Object cardView;
    public void setPadding(int left, int top, int right, int bottom) {
    }
}
