/*
 * Keeps the attached requester nodes and, on dispatch, asks each in turn to bring the bounds into
 * view, one suspending call after another.
 */
package belsaria

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

/**
 * Forwards bring-into-view requests to every attached [BringIntoViewRequesterNode].
 */
internal class BringIntoViewRequesterImpl : BringIntoViewRequester {

    val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

    override suspend fun dispatchBringIntoView(bounds: Rect) {
        requesters.forEach { requester ->
            requester.bringIntoView(bounds)
        }
    }
}
