package belsaria

import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates

/**
 * Request that the content of this node will
 * be brought into bounds of any parents that
 * implement [BringIntoViewParent]. The [boundsProvider] is called
 * to determine, relative to the content of this node, which bounds to bring on screen.
 *
 * @param boundsProvider Defines a region of content that we want to bring into view.
 */
internal suspend fun BringIntoViewNode.requestBringIntoViewCoroutine(
    boundsProvider: BoundsProvider
) {
    // A detached node has no layout coordinates to offer, so nothing is requested.
    if (!isAttached) return
    // Without an ancestor parent, fall back to the default one.
    val parent = when {
        !node.isAttached -> null
        else -> findNearestAncestor(BringIntoViewNode.TraverseKey) as BringIntoViewParent?
            ?: BringIntoViewParentDefault(this)
    }

    // Parent is null only when node is detached, making this a no-op instead of calling
    // requireLayoutCoordinates.
    parent?.bringChildIntoView(
        child = requireLayoutCoordinates(),
        boundsProvider = boundsProvider
    )
}
