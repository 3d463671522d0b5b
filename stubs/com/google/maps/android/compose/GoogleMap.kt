// Stand-in for the maps-compose library's map (com.google.maps.android.compose), a host: the real
// map renders tiles through Google Play services, which the app's host here does not have. This
// one keeps the camera, the markers and their clicks that the app sets, and draws each marker as a
// pin placed by its coordinates around the camera's target on a plain background. It also makes the
// camera update that the app asks Play services' CameraUpdateFactory for.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.lang.reflect.Proxy
import kotlin.math.pow

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)

    /** Moves to the update's target at once, keeping the zoom: the stand-in has no animation. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        position = CameraPosition(ObjectWrapper.unwrap<LatLng>(update.zza()), position.zoom, 0f, 0f)
    }

    companion object {
        val Saver: Saver<CameraPositionState, CameraPosition> = Saver(save = { it.position }, restore = { CameraPositionState(it) })

        init {
            // The maps host makes the camera updates and is not here: this one makes the app's one
            // kind, newLatLng, keeping its target for animate.
            CameraUpdateFactory.zza(Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, _, args -> ObjectWrapper.wrap(args[0]) } as ICameraUpdateFactoryDelegate)
        }
    }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState().apply(init) }

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun rememberMarkerState(position: LatLng = LatLng(0.0, 0.0)): MarkerState = remember { MarkerState(position) }

/** A marker as the map keeps it. */
class MapMarker(val state: MarkerState, val title: String?, val onClick: (Marker) -> Boolean)

private val LocalMarkers = staticCompositionLocalOf<MutableList<MapMarker>> { mutableListOf() }
val LocalCameraPositionState = staticCompositionLocalOf { CameraPositionState() }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    onMapClick: ((LatLng) -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    val markers = remember { mutableStateListOf<MapMarker>() }
    CompositionLocalProvider(LocalMarkers provides markers, LocalCameraPositionState provides cameraPositionState) { content() }
    BoxWithConstraints(modifier.background(Color(0xFFDCE8D8)).testTag("map")) {
        val camera = cameraPositionState.position
        // dp per degree at the camera's zoom, as a web map's 256-unit world is scaled.
        val scale = 256.0 * 2.0.pow(camera.zoom.toDouble()) / 360.0
        for (marker in markers) {
            val x = maxWidth.value / 2 + (marker.state.position.longitude - camera.target.longitude) * scale
            val y = maxHeight.value / 2 - (marker.state.position.latitude - camera.target.latitude) * scale
            @Suppress("UNCHECKED_CAST")
            Column(
                Modifier.offset(x.toFloat().dp - 12.dp, y.toFloat().dp - 24.dp)
                    .testTag("marker")
                    .clickable { (marker.onClick as (Marker?) -> Boolean)(null) },
            ) {
                Icon(Icons.Filled.Place, marker.title, Modifier.size(24.dp), tint = Color(0xFFD93025))
                marker.title?.let { Text(it, fontSize = 10.sp) }
            }
        }
    }
}

@Composable
fun Marker(
    state: MarkerState = rememberMarkerState(),
    title: String? = null,
    snippet: String? = null,
    onClick: (Marker) -> Boolean = { false },
) {
    val markers = LocalMarkers.current
    DisposableEffect(state, title) {
        val marker = MapMarker(state, title, onClick)
        markers.add(marker)
        onDispose { markers.remove(marker) }
    }
}
