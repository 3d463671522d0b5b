package app.about

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset

/** Drag start of the drag-to-reorder list: the row at [index] is the one dragged, from offset 0. */
class LocationPermissionEffect(
    private val index: Int,
    private val draggingIndex: MutableIntState,
    private val offset: MutableFloatState,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        draggingIndex.intValue = index
        offset.floatValue = 0f
    }
}
