// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// the camera, the markers and the marker-click listener that the app sets, and draws each marker as
// its icon placed by its coordinates around the camera's target on a plain background.
package com.amap.api.maps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import kotlin.math.pow

class AMap {
    val uiSettings = UiSettings()
    private val markers = mutableStateListOf<Marker>()
    private var camera by mutableStateOf(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 3f))
    private var markerClickListener by mutableStateOf<OnMarkerClickListener?>(null)

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    /** Moves at once: the stand-in has no animation. */
    fun animateCamera(update: CameraUpdate) {
        camera = update
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(options).also { markers += it }

    fun clear() = markers.clear()

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    /** Draws this map in [view], the surface its MapView holds. */
    fun draw(view: ComposeView) = view.setContent {
        BoxWithConstraints(Modifier.fillMaxSize().background(Color(0xFFDCE8D8)).testTag("map")) {
            // dp per degree at the camera's zoom, as a web map's 256-unit world is scaled.
            val scale = 256.0 * 2.0.pow(camera.zoom.toDouble()) / 360.0
            val listener = markerClickListener
            for (marker in markers) {
                val x = maxWidth.value / 2 + (marker.position.longitude - camera.target.longitude) * scale
                val y = maxHeight.value / 2 - (marker.position.latitude - camera.target.latitude) * scale
                // Only a map with a listener takes taps, so that a view around it still gets them.
                val tap = if (listener == null) Modifier else Modifier.clickable { listener.onMarkerClick(marker) }
                // The title is the icon's description: AMap shows it only in an info window.
                val at = Modifier.offset(x.toFloat().dp - 12.dp, y.toFloat().dp - 24.dp).size(24.dp).testTag("marker").then(tap)
                val bitmap = marker.icon?.bitmap
                if (bitmap != null) {
                    Image(bitmap.asImageBitmap(), marker.title, at)
                } else {
                    Icon(Icons.Filled.Place, marker.title, at, tint = Color(0xFFD93025))
                }
            }
        }
    }
}
