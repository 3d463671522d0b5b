package app.artwork

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon at the top of the screen that offers the paid tiers. */
val UnlockIcon: ImageVector get() = Icons.Filled.LockOpen
