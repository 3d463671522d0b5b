package app.entry

import androidx.compose.ui.graphics.vector.ImageVector

/** Map pins: the icon a custom category's icon key names. */
object EntryMarkerView {
    /** Null when [key] is null or names no icon of the catalogue. */
    fun iconFor(key: String?): ImageVector? = null
}
