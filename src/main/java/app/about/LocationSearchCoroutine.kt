/*
 * Installs long-press drag handling for the row at index, using the int and float states shared by
 * its callbacks. A 100dp distance is converted to pixels and given to the drag handler. The start,
 * end and cancel callbacks act on the same two states. The call suspends while the gesture
 * detector runs.
 */
package app.about

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

suspend fun locationSearchCoroutine(
    scope: PointerInputScope,
    address: Density,
    index: Int,
    viewModel: MutableIntState,
    stateRef: MutableFloatState,
    resultState: MutableState<Any?>,
) {
    // The conversion depends on the screen density; for example, a density of 2.0 gives 200
    // pixels.
    val locationClient = with(address) { 100.dp.toPx() }
    val onDrag = DragReorderHandler(index, locationClient, stateRef, resultState, viewModel)
    // The end and cancel callbacks build the same reset action, differing only in the kind value,
    // 0 or 1.
    scope.detectDragGesturesAfterLongPress(
        onDragStart = LocationPermissionEffect(index, viewModel, stateRef, 1),
        onDragEnd = { ResetStateAction(viewModel, stateRef, 0).invoke() },
        onDragCancel = { ResetStateAction(viewModel, stateRef, 1).invoke() },
        // The handler moves rows by the vertical part of the drag only, which it gets as a Float.
        onDrag = { change, dragAmount -> onDrag.invoke(change, dragAmount.y) },
    )
}
