package bounds

import androidx.compose.ui.geometry.Rect

// Stand-in for Compose foundation's private Rect.containsInclusive, reached only by the merged
// cursor-anchor reporter (app.ime.CursorAnchorReporter).
object BoundsUtils {
    /** Like Rect.contains, but the right and bottom edges count as inside. */
    fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean =
        x in rect.left..rect.right && y in rect.top..rect.bottom
}
