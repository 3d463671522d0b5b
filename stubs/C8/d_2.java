package C8;

import C0.f_2;
import O.l_2;
import O.m_2;
import O.n_2;

// Stand-in for internals of Compose foundation (private functions of SelectionAdjustment.kt, under
// a merged obfuscated name), reached only by library bodies of merged classes; compile-only.
// The merged build gives this name to the engine's HTTP text callback too (app.support.
// EntryImageLoader, which extends it): m(code, body) is its onResult.
public abstract class d_2 {
    public abstract void m(int code, String body);

    /** adjustToBoundaries */
    public static n_2 p(f_2 layout, Object boundaryFunction) {
        throw new UnsupportedOperationException();
    }

    /** updateSelectionBoundary */
    public static m_2 q(f_2 layout, l_2 info, m_2 previousAnchor) {
        throw new UnsupportedOperationException();
    }

    /** AnchorInfo.changeOffset */
    public static m_2 w(m_2 anchor, l_2 info, int offset) {
        throw new UnsupportedOperationException();
    }
}
