/*
 * Drag callback that reorders a list held in Compose state while an item is dragged vertically. It
 * adds each drag step to offsetState and turns the total into a whole number of rows using
 * itemHeight. It then moves the item at currentIndexState to the clamped target in a fresh copy of
 * the list and resets the offset. currentIndexState follows the item, so later drag events measure
 * from its new position.
 */
package app.about;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class DragReorderHandler implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final float itemHeight;
    public final MutableFloatState offsetState;
    public final MutableState itemsState;
    public final MutableIntState currentIndexState;

    public DragReorderHandler(int index, float itemHeight, MutableFloatState offsetState, MutableState itemsState, MutableIntState currentIndexState) {
        this.index = index;
        this.itemHeight = itemHeight;
        this.offsetState = offsetState;
        this.itemsState = itemsState;
        this.currentIndexState = currentIndexState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object changeArg, Object dragArg) {
        PointerInputChange change = (PointerInputChange) changeArg;
        // The caller passes the vertical part of the drag amount, as a Float.
        float dragY = ((Number) dragArg).floatValue();
        change.consume();
        MutableFloatState floatState = this.offsetState;
        floatState.setFloatValue(dragY + floatState.getFloatValue());
        // Division truncates toward zero, so the offset must reach a full itemHeight before a move
        // happens. With itemHeight 50, an offset of 120 gives 2 and an offset of -30 gives 0.
        int value = (int) (floatState.getFloatValue() / this.itemHeight);
        int index = this.currentIndexState.getIntValue();
        MutableState mutableState = this.itemsState;
        // Keeps the target inside the list. For example, index 1 with value -3 on a 4-item list
        // gives 0. For an empty list the upper bound is -1, and coerceIn throws
        // IllegalArgumentException.
        int clamp = RangesKt.coerceIn(index + value, 0, ((List) mutableState.getValue()).size() - 1);
        // Returns early when the target is the current index, so crossing
        // one row triggers one move, not one per drag event.
        if (clamp == index || clamp == this.currentIndexState.getIntValue()) {
            return kotlin.Unit.INSTANCE;
        }
        // Works on a copy and stores a new list, so the state sees a new value rather than an
        // in-place change.
        List mutableListCopy = CollectionsKt.toMutableList((Collection) (List) mutableState.getValue());
        // remove then add shifts the items in between. For example, [A,B,C,D] moving index 1 to 3
        // gives [A,C,D,B].
        mutableListCopy.add(clamp, mutableListCopy.remove(index));
        mutableState.setValue(mutableListCopy);
        this.currentIndexState.setIntValue(clamp);
        // The offset was measured from the old position, so it restarts at zero. Any distance
        // beyond the whole rows already counted is dropped.
        floatState.setFloatValue(0.0f);
        return kotlin.Unit.INSTANCE;
    }
}
