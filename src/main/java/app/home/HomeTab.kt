package app.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The bottom bar's tabs, in their order. */
enum class HomeTab(val icon: ImageVector) {
    home(Icons.Filled.Home),
    map(Icons.Filled.Map),
    collection(Icons.Filled.Star),
    profile(Icons.Filled.Person),
}
