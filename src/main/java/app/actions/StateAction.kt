package app.actions

import androidx.compose.runtime.MutableState

/**
 * A click on a dialog's button that closes the dialog [state] shows. [kind] names the button; the
 * only one used is 8, the device dialog's dismiss button.
 */
class StateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
    }
}
