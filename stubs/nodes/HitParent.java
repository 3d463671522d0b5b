package nodes;

import androidx.compose.ui.layout.LayoutCoordinates;

import scatter.NodeList;
import scatter.PointerChanges;

// Stand-in for Compose ui's internal input.pointer.NodeParent, reached only by library bodies of
// merged classes; compile-only.
public class HitParent {
    public final NodeList children = new NodeList();

    public HitParent(int unused) {
    }

    public boolean buildCache(PointerChanges changes, LayoutCoordinates coordinates, PointerEventBatch event, boolean inBounds) {
        throw new UnsupportedOperationException();
    }

    public void cleanUp(PointerEventBatch event) {
        throw new UnsupportedOperationException();
    }
}
