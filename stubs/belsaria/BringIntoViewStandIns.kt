// Stand-ins for internals of Compose foundation's bring-into-view machinery, reached only by
// library bodies of merged classes; compile-only:
// - BringIntoViewRequester: the requester interface as the merged copy sees it.
// - BringIntoViewNode: ContentInViewNode / BringIntoViewResponderNode (requester state, TraverseKey).
// - BringIntoViewState, RequestQueue: ContentInViewNode's state and its BringIntoViewRequestPriorityQueue.
// - EntryMapSettings: BringIntoViewResponderNode's localRect lambda.
// - EntryLocationEffect: ContentInViewNode.Request (bounds plus the waiting continuation).
// - BoundsProvider: the bounds lambda type.
// - BringIntoViewParent, BringIntoViewParentDefault: the internal BringIntoViewParent and
//   defaultBringIntoViewParent() (View.requestRectangleOnScreen).
// - BringIntoViewRequesterNode.bringIntoView: the internal DelegatableNode.scrollIntoView.
package belsaria

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import kotlinx.coroutines.CancellableContinuation

internal typealias BoundsProvider = () -> Rect?

internal interface BringIntoViewRequester {
    suspend fun dispatchBringIntoView(bounds: Rect)
}

internal abstract class BringIntoViewNode : Modifier.Node() {
    abstract val requesterState: BringIntoViewState

    object TraverseKey
}

internal abstract class BringIntoViewState {
    abstract val target: Rect?
    abstract val animation: RequestQueue
    abstract val pending: Boolean

    abstract fun needsBringIntoView(rect: Rect, target: Rect?): Boolean

    abstract fun scheduleRelayout()
}

internal class RequestQueue {
    val requests: MutableList<EntryLocationEffect> = mutableListOf()
}

internal class EntryMapSettings(
    val node: BringIntoViewNode,
    val coordinates: LayoutCoordinates,
    val boundsProvider: BoundsProvider,
) : () -> Rect? {
    override fun invoke(): Rect? = throw UnsupportedOperationException()
}

internal class EntryLocationEffect(
    val bounds: () -> Rect?,
    val continuation: CancellableContinuation<Unit>,
)

internal fun interface BringIntoViewParent {
    suspend fun bringChildIntoView(child: LayoutCoordinates, boundsProvider: BoundsProvider)
}

internal class BringIntoViewParentDefault(val node: DelegatableNode) : BringIntoViewParent {
    override suspend fun bringChildIntoView(child: LayoutCoordinates, boundsProvider: BoundsProvider) {
        throw UnsupportedOperationException()
    }
}

internal suspend fun BringIntoViewRequesterNode.bringIntoView(bounds: Rect) {
    throw UnsupportedOperationException()
}
