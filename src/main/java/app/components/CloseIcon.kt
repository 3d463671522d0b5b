package app.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The cross of the round close buttons at the top of full-screen pages. */
val CloseIcon: ImageVector get() = Icons.Filled.Close
