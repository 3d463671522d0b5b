package app.about;

import X.Z_2;
import X.a0_2;
import X.c0_2;
import X.g0_2;
import X.h0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Moves the item at index by whole rows as the drag distance accumulates in offsetState.
 */
public final class DragReorderHandler implements Q7.d_2 {
    public final int index;
    public final float itemHeight;
    public final Z_2 offsetState;
    public final c0_2 itemsState;
    public final a0_2 currentIndexState;

    public DragReorderHandler(int index, float itemHeight, Z_2 offsetState, c0_2 itemsState, a0_2 currentIndexState) {
        this.index = index;
        this.itemHeight = itemHeight;
        this.offsetState = offsetState;
        this.itemsState = itemsState;
        this.currentIndexState = currentIndexState;
    }

    @Override // Q7.d_2
    public final Object invoke(Object changeArg, Object dragArg) {
        C0.w_2 change = (C0.w_2) changeArg;
        p0.c_2 dragAmount = (p0.c_2) dragArg;
        change.a();
        g0_2 floatState = (g0_2) this.offsetState;
        floatState.i(p0.c_2.d(dragAmount.a) + floatState.g());
        // The division truncates toward zero. With itemHeight 60, an offset of 130 gives 2 rows
        // and an offset of -50 gives 0.
        int value = (int) (floatState.g() / this.itemHeight);
        int index = this.index;
        c0_2 mutableState = this.itemsState;
        int clamp = I5.c_2.r(index + value, 0, ((List) mutableState.getValue()).size() - 1);
        // Returns early when the target is the start position or the current index, so crossing
        // one row triggers one move, not one per drag event.
        if (clamp == index || clamp == ((h0_2) this.currentIndexState).g()) {
            return B7.A_2.a;
        }
        // A new list is stored instead of editing in place, so the state receives a new instance.
        // For example, [A,B,C,D] with index 1 and target 3 becomes [A,C,D,B].
        ArrayList mutableListCopy = C7.m_2.L0((Collection) (List) mutableState.getValue());
        mutableListCopy.add(clamp, mutableListCopy.remove(index));
        mutableState.setValue(mutableListCopy);
        ((h0_2) this.currentIndexState).i(clamp);
        // Resetting the offset means the next row has to be crossed starting from zero.
        floatState.i(0.0f);
        return B7.A_2.a;
    }
}
