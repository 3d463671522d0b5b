package app.profile

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Placeholder (the lead writes the real one): only the members app/about calls.
object ProfileUi {
    @JvmStatic
    fun loadAvatar(context: Context): Bitmap? = null

    @JvmStatic
    @Composable
    fun iconLabel(icon: ImageVector, text: String) {
    }
}
