package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Upload
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Placeholder: only the members BackupSettingsContent calls; the lead's ProfileUi replaces it.
object ProfileUi {
    @Composable
    fun iconLabel(icon: ImageVector, label: String, onClick: () -> Unit) {
    }

    fun uploadIcon(): ImageVector = Icons.Filled.Upload
}
