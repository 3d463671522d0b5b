package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon at the top of the backup export screen. */
val BackupIcon: ImageVector get() = Icons.Filled.Backup

/** Icons of the backup rows in the profile's menu and settings card. */
object BackupIcons {
    /** The import row: a download arrow, the opposite of the export row's upload arrow. */
    fun importIcon(): ImageVector = Icons.Filled.Download
}
