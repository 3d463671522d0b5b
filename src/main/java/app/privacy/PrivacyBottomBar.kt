package app.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.content
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.about.CameraZoomAction
import app.lambdas.ConfigurableLambda
import app.map.MarkerMapFactory
import app.map.pinBitmap
import app.map.showsAMap
import com.amap.api.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import theme.colors.ThemeColors

object PrivacyBottomBar {
    /** The full_map screen: one entry alone on a full-screen map, with its text in a bar below. */
    fun entryMap(
        latitude: Double,
        longitude: Double,
        title: String,
        note: String,
        address: String,
        icon: ImageVector,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.content {
        Box(Modifier.fillMaxSize()) {
            // Both forms show the entry at zoom 16.
            if (showsAMap(LocalContext.current)) {
                @Suppress("UNCHECKED_CAST")
                AndroidView(MarkerMapFactory(latitude, longitude, pinBitmap(LocalContext.current, icon), title), Modifier.fillMaxSize(), onRelease = ConfigurableLambda(10) as (MapView) -> Unit)
            } else {
                @Suppress("UNCHECKED_CAST")
                val camera = rememberCameraPositionState(CameraZoomAction(LatLng(latitude, longitude), 1) as CameraPositionState.() -> Unit)
                GoogleMap(Modifier.fillMaxSize(), cameraPositionState = camera) {
                    Marker(MarkerState(LatLng(latitude, longitude)), title = title)
                }
            }
            IconButton(onClick = onBack, modifier = Modifier.padding(8.dp).background(ThemeColors.colorOrange)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = ThemeColors.colorBlue)
            }
            Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(ThemeColors.colorOrange).padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, null, Modifier.size(18.dp), tint = ThemeColors.colorGreen)
                    Text(title, Modifier.padding(start = 8.dp), color = ThemeColors.colorBlue, fontSize = 17.sp)
                }
                if (address.isNotEmpty()) Text(address, color = ThemeColors.colorIndigo, fontSize = 13.sp)
                if (note.isNotEmpty()) Text(note, color = ThemeColors.colorBlue, fontSize = 14.sp)
            }
        }
    }
}
