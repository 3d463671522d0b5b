// Stand-in for internals of the maps-compose library (not on the class path), reached only by the
// library body of the merged MapContentLambda; compile-only.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

class MapUpdaterState {
    val cameraPositionState: CameraPositionState get() = throw UnsupportedOperationException()
}

@Composable
fun MapUpdater(mapUpdaterState: MapUpdaterState) {
    throw UnsupportedOperationException()
}

@Composable
fun MapClickListenerUpdater() {
    throw UnsupportedOperationException()
}
