package app.entry

import androidx.compose.ui.graphics.vector.ImageVector
import app.about.CategoryCatalog

/** Map pins: the icon a custom category's icon key names. */
object EntryMarkerView {
    /** Null when [key] is null or names no icon of the catalogue. */
    fun iconFor(key: String?): ImageVector? =
        CategoryCatalog.categories.flatten().firstOrNull { it.first == key }?.second
}
