package nodes;

import androidx.collection.MutableLongList;
import androidx.compose.ui.Modifier;

import scatter.NodeList;

// Stand-in for Compose ui's internal input.pointer.Node, reached only by library bodies of merged
// classes; compile-only.
public class HitNode extends HitParent {
    public final Modifier.Node inputNode;
    public final MutableLongList pointerIds = new MutableLongList(16);
    public boolean visited;

    public HitNode(Modifier.Node inputNode) {
        super(0);
        this.inputNode = inputNode;
    }

    /** removeInvalidPointerIdsAndChanges. */
    public void addHits(long pointerId, NodeList hits) {
        throw new UnsupportedOperationException();
    }

    public boolean dispatchMain(PointerEventBatch event, boolean inBounds) {
        throw new UnsupportedOperationException();
    }

    public boolean dispatchFinal(PointerEventBatch event) {
        throw new UnsupportedOperationException();
    }
}
