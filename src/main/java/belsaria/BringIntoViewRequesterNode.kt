/*
 * A modifier node that keeps its requester's list in step with its own lifecycle: on attach it
 * joins the list of a BringIntoViewRequesterImpl, and on detach it leaves it. Requesters of any
 * other type are left untouched.
 */
package belsaria

import androidx.compose.ui.Modifier

internal class BringIntoViewRequesterNode : Modifier.Node() {
    var requester: BringIntoViewRequester? = null

    override fun onAttach() {
        val impl = requester
        // Re-register so the node is listed once.
        if (impl is BringIntoViewRequesterImpl) {
            impl.requesters.remove(this)
        }
        if (impl is BringIntoViewRequesterImpl) {
            impl.requesters.add(this)
        }
        requester = impl
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onDetach() {
        requester?.let { impl ->
            if (impl is BringIntoViewRequesterImpl) {
                impl.requesters.remove(this)
            }
        }
    }
}
