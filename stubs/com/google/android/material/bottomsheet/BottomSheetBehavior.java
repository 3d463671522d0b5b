// Stand-in for Material Components' BottomSheetBehavior (not on the class path; private members
// under merged obfuscated names), reached only by library bodies of merged classes; compile-only.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    /** viewDragHelper */
    public app.drag.DragHelper M;
    /** state */
    public int L;

    /** setStateInternal */
    public void D(int state) {
        throw new UnsupportedOperationException();
    }

    /** startSettling */
    public void F(View child, int state, boolean isReleasingView) {
        throw new UnsupportedOperationException();
    }
}
