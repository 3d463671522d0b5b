// Stand-in for androidx.customview's ViewDragHelper (its package-private setDragState and the
// settling step), reached only by library bodies of merged classes; compile-only.
package app.drag;

public class DragHelper {
    public boolean continueSettling() {
        throw new UnsupportedOperationException();
    }

    public void setDragState(int state) {
        throw new UnsupportedOperationException();
    }
}
