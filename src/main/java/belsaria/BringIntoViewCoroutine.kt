package belsaria

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bring the specified portion of this item (defined by [boundsProvider]) into bounds by queueing
 * a request with this node's [requesterState].
 *
 * @param coordinates The current [LayoutCoordinates] of this item
 * @param boundsProvider Returns a bounding box used to calculate how far to scroll in order to
 * bring the item into bounds. If no bounds result, no action is taken.
 */
internal suspend fun BringIntoViewNode.bringIntoViewCoroutine(
    coordinates: LayoutCoordinates,
    boundsProvider: () -> Rect?
) {

    val requesterState = this.requesterState
    val localRect = EntryMapSettings(
        node = this,
        coordinates = coordinates,
        boundsProvider = boundsProvider
    )

    // A null rect means there is nothing to bring into view, so this returns without suspending.
    val targetRect = localRect() ?: return
    if (!requesterState.needsBringIntoView(targetRect, requesterState.target)) return

    suspendCancellableCoroutine<Unit> { continuation ->
        val request = EntryLocationEffect(localRect, continuation)
        val queue = requesterState.animation
        // Bounds are read again inside the suspension because they may have changed; null resumes
        // at once.
        val newRequested = localRect()
        if (newRequested == null) {
            // No bounds to bring into view.
            continuation.resume(Unit)
        } else {
            // A cancelled caller is removed from the queue so its rect is not acted on later.
            continuation.invokeOnCancellation {
                queue.requests.remove(request)
            }

            val requests = queue.requests
            // Insert the request after the last pending one that contains it.
            run insert@{
                // Scans from the newest request backwards; requests whose bounds are null are
                // skipped.
                for (i in requests.lastIndex downTo 0) {
                    val itemRequest = requests[i]
                    val itemRequestBound = itemRequest.bounds()
                    if (itemRequestBound != null) {
                        val newIntersection = newRequested.intersect(itemRequestBound)
                        // An intersection equal to the new rect means it lies wholly inside this
                        // one, e.g. (10,10,20,20) inside (0,0,100,100), so the new request goes
                        // right after it.
                        if (newIntersection == newRequested) {
                            // new request is fully contained by existing request
                            requests.add(
                                index = i + 1,
                                element = request
                            )
                            return@insert
                        }
                        if (newIntersection != itemRequestBound) {
                            // Didn't replace this one but cancel it since it was
                            // a different rect.
                            val cause = CancellationException(
                                "bringIntoView call interrupted by a newer, non-overlapping call"
                            )
                            for (index in requests.lastIndex downTo i) {
                                requests[index].continuation.cancel(cause)
                            }
                        }
                    }
                }
                // No existing request contains the new one, so add it to the beginning.
                requests.add(
                    index = 0,
                    element = request
                )
            }
            // Schedule work unless some is already pending.
            if (!requesterState.pending) {
                // While pending is set, no second relayout is scheduled.
                requesterState.scheduleRelayout()
            }
        }
    }
}
