package app.ime

import app.gms.listener.CancelAction

/**
 * Holds what a pending call belongs to. [target] is the owner the call reports back to (for the
 * network locator, its queue of unanswered requests). A cancel action set here runs once, when
 * [cancel] is called, or at once if the call was already cancelled.
 */
class CallbackHolder(@JvmField var target: Any? = null) {
    private var cancelAction: CancelAction? = null
    private var cancelled = false

    fun setCancelAction(action: CancelAction) {
        val runNow = synchronized(this) {
            if (cancelled) {
                true
            } else {
                cancelAction = action
                false
            }
        }
        if (runNow) {
            action.cancel()
        }
    }

    fun cancel() {
        val action = synchronized(this) {
            if (cancelled) {
                return
            }
            cancelled = true
            cancelAction.also { cancelAction = null }
        }
        action?.cancel()
    }
}
