// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (private), reached only by
// library bodies of merged classes; compile-only.
package app.sheet;

public class SettleTracker {
    public boolean settlingPosted;
    public int targetState;
    public Object behavior;

    public void settleTo(int state) {
        throw new UnsupportedOperationException();
    }
}
